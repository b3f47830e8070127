package app.di.providers

import okhttp3.Response
import okhttp3.Interceptor

class HttpInterceptors{
    /*
                    Caching
     */

    class CacheHeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain):  Response {
            val realChain = chain

            val originalResponse =  realChain.proceed(realChain.request())

            // Check if the original request method is GET
            val isGetRequest = realChain.request().method.equals("GET", ignoreCase = true)

            // Builds a Cache-Control header for GET requests; the built headers are not applied to the response
            if (isGetRequest) {
                originalResponse.headers.newBuilder()
                    .add("Cache-Control", "private, max-age=0")
            }

            // The response is returned unchanged for every method.
            return originalResponse
        }
    }
}
