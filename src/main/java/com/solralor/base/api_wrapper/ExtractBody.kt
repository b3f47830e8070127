@file:JvmName("ExtractBodyFunction")

package com.solralor.base.api_wrapper

import app.network.ApiResponse
import retrofit2.Response

/** [extractBody] in function form. */
fun <DesiredResponse : Any> extractBody(response: Response<ApiResponse<DesiredResponse>>): DesiredResponse =
    response.extractBody()
