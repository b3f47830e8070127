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

            // A GET response gets a Cache-Control header added to its own
            if (isGetRequest) {
                return originalResponse.newBuilder()
                    .addHeader("Cache-Control", "private, max-age=0").build()
            }

            // Other methods get the response unchanged.
            return originalResponse
        }
    }
}
