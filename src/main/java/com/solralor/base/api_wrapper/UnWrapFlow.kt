package com.solralor.base.api_wrapper

import app.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/** [unWrap] called on the flow it collects. */
suspend fun <DesiredResponse : Any> Flow<ApiFlowCaller.ApiResult<Response<ApiResponse<DesiredResponse>>>>.unWrap(
    onSuccess: (suspend (DesiredResponse) -> Unit)?,
    onError: (suspend (Throwable) -> Unit)?,
) = unWrap(this, onSuccess, onError)
