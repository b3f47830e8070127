/*
 * Bridges ApiCaller callbacks to an Observable. Each result becomes an ApiResult with either data
 * or error set, and results are skipped once the subscriber is disposed. Loading changes always go
 * to the wrapper's state flow.
 */
package com.solralor.base.api_wrapper

import app.network.ApiResponse
import com.solralor.base.api_wrapper.ApiFlowCaller.ApiResult
import retrofit2.Response
import io.reactivex.rxjava3.core.ObservableEmitter

class FlowResponseCallback(private val emitter: ObservableEmitter<ApiResult<Response<ApiResponse<Any>>>>, private val wrapper: ApiFlowCaller<Any>) : ApiCaller.ResponseCallback<Any> {
    override fun onError(e: Exception) {
        if (emitter.isDisposed()) {
            return
        }
        emitter.onNext(ApiResult(null, e))
    }

    override fun onSuccess(response: Response<ApiResponse<Any>>) {
        if (emitter.isDisposed()) {
            return
        }
        emitter.onNext(ApiResult(response, null))
    }

    override fun onLoading(loading: Boolean) {
        wrapper.loading.value = loading
    }
}
