/*
 * Retrofit call adapter that turns an interface method's Call into an ApiCaller, an ApiFlowCaller,
 * or a Flow or Observable of ApiResult. The factory inspects the declared return type and works
 * out the body type Retrofit should convert. It declines anything it does not handle, so another
 * factory can try. adapt then builds the caller chain and returns the piece that matches the raw
 * return class.
 */
package com.solralor.base.api_wrapper

import app.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import network.ApiFlow
import app.api.generic.WrapperParameterizedType
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiCallAdapter<R>(
    private val annotations: Array<out Annotation>, private val responseType: Type, private val retrofit: Retrofit,
    private val returnType: Type,
) : CallAdapter<ApiResponse<R>, Any> {
    override fun responseType(): Type = responseType

    /**
     * ApiCaller and ApiFlowCaller are returned unstarted. Observable and Flow schedule the delayed
     * request at once. Any other type throws.
     */
    override fun adapt(call: Call<ApiResponse<R>>): Any {
        // Every return type starts from the same ApiCaller; ApiFlowCaller wraps it and supplies
        // the Observable and Flow forms.
        val config = ApiCaller.CallConfig(call, retrofit, responseType, annotations)
        val caller = ApiCaller(config)
        if (returnType == ApiCaller::class.java) {
            return caller
        }
        val flowCaller = ApiFlowCaller(caller)
        if (returnType == ApiFlowCaller::class.java) {
            return flowCaller
        }
        if (returnType == Observable::class.java) {
            return flowCaller.asObservable(true)
        }
        if (returnType == Flow::class.java) {
            return flowCaller.asFlow(true)
        }
        throw IllegalArgumentException("Invalid return type")
    }

    class ApiCallAdapterFactory() : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val rawType = getRawType(returnType)
            val responseType: Type

            if (rawType == ApiFlowCaller::class.java || getRawType(returnType) == ApiCaller::class.java) {
                // The return type must be parameterized, or the !! below throws. For
                // ApiCaller<ApiResponse<User>> the argument is used as it is; for ApiCaller<User>
                // it is wrapped in WrapperParameterizedType.
                responseType = if ((returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }?.let { getRawType(it) } == ApiResponse::class.java) {
                    (returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }!!
                } else {
                    WrapperParameterizedType((returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }!!)
                }
            } else if (getRawType(returnType) == Flow::class.java || getRawType(returnType) == Observable::class.java) {
                // Returning null lets Retrofit try the next CallAdapter factory. A Flow or Observable is
                // claimed only with ApiFlow and an ApiResult element.
                if (annotations.none { it is ApiFlow }) {
                    return null
                }
                if ((returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }?.let { getRawType(it) } != ApiFlowCaller.ApiResult::class.java) {
                    return null
                }

                // Goes three levels down: Flow<ApiResult<Response<ApiResponse<User>>>> gives
                // ApiResult, then Response, then ApiResponse<User>, which becomes the body type.
                responseType = (returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }?.let { (it as? ParameterizedType)?.let { getParameterUpperBound(0, it) } }?.let { (it as? ParameterizedType)?.let { getParameterUpperBound(0, it) } }!!
            } else {
                return null
            }

            // The raw class is passed so that adapt can compare it by equality with ApiCaller,
            // ApiFlowCaller, Observable and Flow.
            return ApiCallAdapter<Any>(annotations, responseType, retrofit, getRawType(returnType))
        }

    }
}
