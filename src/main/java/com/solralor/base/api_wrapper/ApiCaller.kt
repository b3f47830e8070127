/*
 * Runs a Retrofit call synchronously and reports loading, success or error to link, which must be
 * set before execute runs.
 */
package com.solralor.base.api_wrapper

import app.network.ApiResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type

class ApiCaller<DesiredResponse>(private val config: CallConfig<DesiredResponse>) {
    lateinit var link: ResponseCallback<DesiredResponse>
    private var started = false
    private var executeRequested = false

    class ApiIOException : IOException()
    class CallConfig<Response>(
        val originalCall: Call<ApiResponse<Response>>,
        val retrofit: Retrofit,
        val responseType: Type,
        val annotations: Array<out Annotation>
    )

    interface ResponseCallback<T> {
        fun onError(e: Exception)
        fun onSuccess(response: Response<ApiResponse<T>>)
        fun onLoading(loading: Boolean)
    }

    /**
     * With useCache false it only marks started and makes no request. Otherwise the finally block
     * always follows onLoading(true) with onLoading(false), even on the early return for a cached
     * success.
     */
    fun execute(useCache: Boolean) {
        started = true
        if (!useCache) {
            return
        }
        link.onLoading(true)
        try {
            // A clone is executed because a Retrofit Call can run only once, so the same config
            // can be executed again.
            val response = config.originalCall.clone().execute()
            val networkResponse = response.raw().networkResponse
            // Successful responses served from the cache (no network response, or 304) are not passed on
            if (response.isSuccessful && (networkResponse == null || networkResponse.code == 304)) {
                return
            }
            link.onSuccess(response)
        } catch (e: Exception) {
            Timber.d("ApiError : ${config.originalCall.request().url}")
            link.onError(e)
        } finally {
            link.onLoading(false)

        }

    }

}
