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
import wc.l_2
import wc.n_2
import wc.t_2
import app.media.p_2
import java.util.concurrent.TimeUnit

class ApiFlowCaller<DesiredResponse>(private val caller: ApiCaller<DesiredResponse>) {
    val loading = MutableStateFlow(false)
    private var scheduledTask: t_2.c_2? = null

    /**
     * Each call replaces scheduledTask. The same emitter instance is returned every time.
     */
    fun asObservable(execute: Boolean): l_2<ApiResult<Response<ApiResponse<DesiredResponse>>>> {
        val scheduler: t_2 = qd.a_2.b
        scheduledTask = scheduler.a()
        if (execute) {
            emitDelayed()
        }
        return emitter
    }

    fun emitDelayed() {
        // Runs caller.execute(true) after 200 ms. It does nothing if asObservable has not set
        // scheduledTask yet.
        scheduledTask?.c({ caller.execute(true) }, 200L, TimeUnit.MILLISECONDS)
    }

    /**
     * FlowResponseCallback always sets exactly one of data or error.
     */
    class ApiResult<R>(val data: R?, val error: Exception?)

    /**
     * The casts erase DesiredResponse to Any, so one FlowResponseCallback type serves every
     * caller. caller.link is assigned inside this create block.
     */
    @Suppress("UNCHECKED_CAST")
    private val emitter: l_2<ApiResult<Response<ApiResponse<DesiredResponse>>>> = l_2.create { source ->
        caller.link = FlowResponseCallback(
            source as n_2<ApiResult<Response<ApiResponse<Any>>>>,
            this as ApiFlowCaller<Any>
        ) as ApiCaller.ResponseCallback<DesiredResponse>
    }


    val liveState: LiveData<Boolean> = loading.asLiveData()
    val loadingState: StateFlow<Boolean> = loading


    fun asFlow(execute: Boolean): Flow<ApiResult<Response<ApiResponse<DesiredResponse>>>> =
        p_2.a(asObservable(execute)).flowOn(Dispatchers.IO)
}
