package com.solralor.base.api_wrapper

import androidx.activity.p_2
import app.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import network.ApiFlow
import network.ApiResponseType
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import wc.l_2
import java.lang.reflect.Type

class ApiCallAdapter<R>(
    private val annotations: Array<out Annotation>, private val responseType: Type, private val retrofit: Retrofit,
    private val returnType: Type,
) : CallAdapter<ApiResponse<R>, Any> {
    override fun responseType(): Type = responseType

    /**
     * ApiCaller and ApiFlowCaller are returned unstarted. l_2 and Flow schedule the delayed
     * request at once. Any other type throws.
     */
    override fun adapt(call: Call<ApiResponse<R>>): Any {
        val config = ApiCaller.CallConfig(call, retrofit, responseType, annotations)
        val caller = ApiCaller(config)
        if (returnType == ApiCaller::class.java) {
            return caller
        }
        val flowCaller = ApiFlowCaller(caller)
        if (returnType == ApiFlowCaller::class.java) {
            return flowCaller
        }
        if (returnType == l_2::class.java) {
            return flowCaller.asObservable(true)
        }
        if (returnType == Flow::class.java) {
            return flowCaller.asFlow(true)
        }
        throw IllegalArgumentException("Invalid return type")
    }

    class ApiCallAdapterFactory() : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val rawType = p_2.P(returnType)
            val responseType: Type

            // The body type is always an ApiResponse. It is used directly when p_2.I(returnType)
            // resolves to ApiResponse, otherwise it is wrapped in ApiResponseType.
            if (rawType == ApiFlowCaller::class.java || p_2.P(returnType) == ApiCaller::class.java) {
                responseType = if (p_2.I(returnType)?.let { p_2.P(it) } == ApiResponse::class.java) {
                    // !! throws NullPointerException if p_2.I returns null.
                    p_2.I(returnType)!!
                } else {
                    ApiResponseType(p_2.I(returnType)!!)
                }
            } else if (p_2.P(returnType) == Flow::class.java || p_2.P(returnType) == l_2::class.java) {
                // Returning null lets Retrofit try the next CallAdapter factory. A Flow or l_2 is
                // claimed only with ApiFlow and an ApiResult element.
                if (annotations.none { it is ApiFlow }) {
                    return null
                }
                if (p_2.I(returnType)?.let { p_2.P(it) } != ApiFlowCaller.ApiResult::class.java) {
                    return null
                }

                // No ApiResponseType wrapping here. The !! throws if any of the three steps yields
                // null.
                responseType = p_2.I(returnType)?.let { p_2.I(it) }?.let { p_2.I(it) }!!
            } else {
                return null
            }

            // adapt compares this value against the class objects to pick what it returns.
            return ApiCallAdapter<Any>(annotations, responseType, retrofit, p_2.P(returnType))
        }

    }
}
