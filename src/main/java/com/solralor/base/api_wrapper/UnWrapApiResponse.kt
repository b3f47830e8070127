/*
 * Turns the ApiResult stream from ApiFlowCaller into plain success and error callbacks, checking
 * both the HTTP status and the body's own status, and maps exceptions to user-facing messages.
 */
package com.solralor.base.api_wrapper

import app.network.ApiResponse
import com.solralor.base.exceptions.ApiErrorException
import com.solralor.base.exceptions.DisplayableException
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import timber.log.Timber
import java.net.UnknownHostException

suspend fun <DesiredResponse : Any> unWrap(
    flow: Flow<ApiFlowCaller.ApiResult<Response<ApiResponse<DesiredResponse>>>>,
    onSuccess: (suspend (DesiredResponse) -> Unit)?,
    onError: (suspend (Throwable) -> Unit)?,
) {
    flow.collect {
        val response = it.data
        // A result without data goes to onError with its error; if error is also null, the !!
        // throws inside the try and is only logged. Exceptions from onError are logged and not
        // rethrown, so collection goes on.
        if (response == null) {
            try {
                onError?.invoke(it.error!!)
            } catch (e: Exception) {
                Timber.e(e, "aslkdfjaskldjf")
            }
            return@collect
        }
        handleResult(response, onSuccess, onError)
    }
}

suspend fun <T : Any> handleResult(
    response: Response<ApiResponse<T>>,
    onSuccess: (suspend (T) -> Unit)?,
    onError: (suspend (Exception) -> Unit)?,
) {
    try {
        // Anything thrown here, including by onSuccess itself, is passed to onError.
        val data = response.extractBody()
        onSuccess?.invoke(data)
    } catch (e: Exception) {
        try {
            onError?.invoke(e)
        } catch (error: Exception) {
            Timber.e(error, "aslkdfjaskldjf")
        }
    }
}


fun <DesiredResponse : Any> Response<ApiResponse<DesiredResponse>>.extractBody(): DesiredResponse = try {
    if (isSuccessful) {
        body()?.let {
            // The status is compared ignoring case, so "SUCCESS" passes. Any other status throws
            // with the body's message, and a null body or a non-2xx code throws the generic
            // message.
            if (it.status.equals("success", true)) {
                it.data as DesiredResponse
            } else {
                throw Exception(it.message)
            }
        } ?: throw Exception("Something went wrong. Please try again after some time.")
    } else {
        throw Exception("Something went wrong. Please try again after some time.")
    }
} catch (error: Throwable) {
    throw error
}

fun getErrorMessage(e: Throwable?) = when {
    e is DisplayableException -> e.message
    e is ApiErrorException -> e.message
    // The cause is checked as well, so a wrapped UnknownHostException gets the same message; a
    // null e falls through to the generic one.
    e is UnknownHostException || e?.cause is UnknownHostException -> "Connected but no internet"
    else -> "Something went wrong. Please try again after some time."
}

/** [unWrap] called on the flow it unwraps. */
@JvmName("unWrapFlow")
suspend fun <DesiredResponse : Any> Flow<ApiFlowCaller.ApiResult<Response<ApiResponse<DesiredResponse>>>>.unWrap(
    onSuccess: (suspend (DesiredResponse) -> Unit)?,
    onError: (suspend (Throwable) -> Unit)?,
) = unWrap(this, onSuccess, onError)
