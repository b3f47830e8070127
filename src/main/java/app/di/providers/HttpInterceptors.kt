package app.di.providers

import hh.e0_2
import hh.v

class HttpInterceptors{
    /*
                    Caching
     */

    inner class CacheHeaderInterceptor : v {

        override fun a(chain: v.a_2):  e0_2 {
            // Casts to the concrete chain type; any other chain implementation throws
            // ClassCastException.
            val realChain = chain as  mh.f_2

            val originalResponse =  realChain.b(realChain.e)

            // Check if the original request method is GET
            val isGetRequest = realChain.e.b.equals("GET", ignoreCase = true)

            // Builds a Cache-Control header for GET requests; the built headers are not applied to the response
            if (isGetRequest) {
                originalResponse.x.n()
                    .a("Cache-Control", "private, max-age=0")
            }

            // The response is returned unchanged for every method.
            return originalResponse
        }
    }
}
