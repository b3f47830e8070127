/*
 * Gson model for a server reply that wraps a typed data payload with status, message and paging
 * fields. The code, current page and error code are parsed but kept private.
 */
package app.network

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("data")
    val data: T? = null

    @SerializedName("code")
    private val code: String? = null

    @SerializedName("total_pages")
    val totalPages = 0

    @SerializedName("current_page")
    private val currentPage = 0

    @SerializedName("errorCode")
    private val errorCode: String? = null
}
