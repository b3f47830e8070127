/*
 * Exposes an ApiCaller as an RxJava Observable, a Flow and loading state. Subscribing installs a
 * FlowResponseCallback as the caller's link. emitDelayed then runs the request on an io worker, so
 * results reach whichever subscriber registered last. loading is written by that callback.
 */
package com.solralor.base.api_wrapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import app.media.asFlow
import java.util.concurrent.TimeUnit

class ApiFlowCaller<DesiredResponse>(private val caller: ApiCaller<DesiredResponse>) {
    val loading = MutableStateFlow(false)
    private var scheduledTask: Scheduler.Worker? = null

    /**
     * The first call makes scheduledTask and later calls reuse it. The same emitter instance is
     * returned every time.
     */
    fun asObservable(execute: Boolean): Observable<ApiResult<Response<ApiResponse<DesiredResponse>>>> {
        val scheduler: Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
        if (scheduledTask == null) {
            scheduledTask = scheduler.createWorker()
        }
        if (execute) {
            emitDelayed()
        }
        return emitter
    }

    fun emitDelayed() {
        // The request runs 200 ms later on the worker's thread; by then a subscription must have
        // set caller.link. Nothing is scheduled until asObservable has created the worker.
        scheduledTask?.schedule({ caller.execute(true) }, 200L, TimeUnit.MILLISECONDS)
    }

    class ApiResult<R>(val data: R?, val error: Exception?)

    @Suppress("UNCHECKED_CAST")
    private val emitter: Observable<ApiResult<Response<ApiResponse<DesiredResponse>>>> = Observable.create { source ->
        caller.link = FlowResponseCallback(
            source as ObservableEmitter<ApiResult<Response<ApiResponse<Any>>>>,
            this as ApiFlowCaller<Any>
        ) as ApiCaller.ResponseCallback<DesiredResponse>
    }


    val liveState: LiveData<Boolean> = loading.asLiveData()
    val loadingState: StateFlow<Boolean> = loading


    fun asFlow(execute: Boolean): Flow<ApiResult<Response<ApiResponse<DesiredResponse>>>> =
        asObservable(execute).asFlow().flowOn(Dispatchers.IO)
}
