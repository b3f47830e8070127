/*
 * A Retrofit call that sends an FcmTokenRequest and returns the wrapped response.
 */
package api

import app.network.ApiResponse
import app.notification.model.FcmTokenRequest
import retrofit2.Response

interface ApiService {
    suspend fun fetchResponse(
        payload: FcmTokenRequest
    ): Response<ApiResponse<Any>>
}
