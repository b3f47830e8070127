package app.network

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields keep null or 0 when nothing in the response sets them.
 */
class ApiResponse<T> {
    @b_2("status")
    val status: String? = null

    @b_2("message")
    val message: String? = null

    @b_2("data")
    val data: T? = null

    @b_2("code")
    private val code: String? = null

    @b_2("total_pages")
    val totalPages = 0

    @b_2("current_page")
    private val currentPage = 0

    @b_2("errorCode")
    private val errorCode: String? = null
}
