/*
 * Adds client headers to each outgoing request, then inspects the response to turn some failures
 * into exceptions and report others to analytics. intercept builds the request, proceeds, and
 * hands the response to the private check extension, which returns a ValidationResult or throws at
 * once for 401 and 504. When the result asks for tracking, an apiError event is logged, and when
 * it also asks to throw, the response is closed and an IOException is raised. Otherwise the
 * original response is returned.
 */
package app.di.providers

import analytics.AnalyticsTracker
import app.base.DefaultResponse
import app.profile2.ProfileStore
import com.solralor.base.exceptions.AuthenticationException
import com.solralor.base.exceptions.NoInternetException
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.Interceptor
import java.io.EOFException
import java.io.IOException
import dagger.Lazy
import timber.log.Timber

class ResponseValidationInterceptor(
    private val session: ProfileStore,
    private val cacheInterceptor: HttpInterceptors,
    private val analyticsProvider: Lazy<AnalyticsTracker>
) : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain

        // Add headers in a single step -> where headers like appVersion and authorization token is to persist
        val url =  realChain.request().url.toString()

        val requestWithHeaders =
            realChain.request().newBuilder().header("appVersion", "1.1.4")
                .header("versionCode", "14")
                .header("platform", session.role)
                .apply {
                    // The match is case-sensitive and runs on the whole URL, so any URL containing
                    // /login is sent without a Bearer token.
                    if (!url.contains("/login", false)) {
                        this.header("Authorization", "Bearer ${session.jwtToken}")
                    }
                }
                .build()

        // Proceed with the request
        val originalResponse = realChain.proceed(requestWithHeaders)

        // check runs against the original response object, so when nothing is thrown the caller
        // still gets a body that has not been consumed.
        originalResponse
            .also { response ->
                // Validate the response
                val result =
                    response.check(requestWithHeaders)

                //Track error in analytics
                if (result.shouldTrack) {
                    var readTime = response.receivedResponseAtMillis
                    var writeTime = response.sentRequestAtMillis
                    val url =  requestWithHeaders.url.toString()

                    // Headers are serialised one per line, and the Authorization line is dropped
                    // before they go into the analytics event.
                    val headers = requestWithHeaders.headers.toString()
                        .split("\n")
                        .filterNot { it.startsWith("Authorization:", ignoreCase = true) }
                        .joinToString("\n")

                    var errorCode = response.code
                    var errorMessage = result.errorMessage

                    val analyticsTracker = analyticsProvider.get()
                    val params = analyticsTracker.createEventParams()
                    params["eventType"] = "apiError"
                    params["apiName"] = url
                    params["readTime"] = readTime.toString()
                    params["writeTime"] = writeTime.toString()
                    params["errorCode"] = errorCode.toString()
                    params["headers"] = headers
                    params["errorMessage"] = errorMessage
                    analyticsTracker.logEvent("api", params)

                    if (result.shouldThrow) {
                        response.close()
                        // The message joins both details with :-:, so a body message Expired with
                        // code E1 gives Expired:-:E1.
                        throw IOException("$errorMessage:-:${result.errorCode}")
                    }
                }
            }


        return originalResponse
    }

    // Outcome of the response check: whether to track it, whether to fail the call, and the error details
    private class ValidationResult(
        val shouldTrack: Boolean,
        val shouldThrow: Boolean,
        val errorMessage: String,
        val errorCode: String
    )

    //Casting DefaultResponse (success or error) and checking status
    private fun Response.check(request: Request): ValidationResult {
        val url = request.url.toString()

        when {

            // Both 401 branches close the response and throw AuthenticationException. A URL
            // containing logout triggers a user refresh, and any other URL triggers an API
            // refresh.
            code == 401 -> {
                // Handle authentication error
                if (url.contains("logout", false)) {
                    Timber.d("validateResponse")
                    Timber.d("url: \t $url")
                    session.triggerUserRefresh()
                    close()
                    throw AuthenticationException()
                }
                Timber.d("validateResponse")
                Timber.d("url: \t $url")
                session.triggerApiRefresh()
                close()
                throw AuthenticationException()
            }

            code == 504 -> {
                close()
                throw NoInternetException()
            }

            isSuccessful -> {
                // Deserialise a copy of the body to get success or failure
                val peekedSource = body!!.source().peek()
                val buffer = okio.Buffer()
                // request(Long.MAX_VALUE) buffers until the source is exhausted, so remaining
                // equals the full body length and the loop copies all of it into buffer.
                peekedSource.request(Long.MAX_VALUE)
                var remaining = minOf(Long.MAX_VALUE, peekedSource.buffer.size)
                while (remaining > 0L) {
                    val read = peekedSource.read(buffer, remaining)
                    if (read == -1L) {
                        throw EOFException()
                    }
                    remaining -= read
                }
                val bodyText = buffer.asResponseBody(
                    body!!.contentType(),
                    buffer.size
                ).string()

                val gson = com.google.gson.Gson()
                val jsonParser = gson.fromJson(
                    bodyText,
                    DefaultResponse::class.java
                )

                val defaultResponse = jsonParser

                return when {
                    // Gson yields null for an empty body, for example. The result is then tracked
                    // and thrown, with the URL as its message and an empty code.
                    defaultResponse == null -> {

                        ValidationResult(true, true, url, "")
                    }

                    // Any status other than success, in any letter case, fails the call with the
                    // body's message or a fallback text, and with its errorCode or an empty
                    // string.
                    !defaultResponse.status.equals("success", ignoreCase = true) -> {
                        ValidationResult(
                            true,
                            true,
                            defaultResponse.message ?: "Something went wrong. Please try again after some time.",
                            defaultResponse.errorCode ?: ""
                        )
                    }

                    else -> {
                        ValidationResult(false, false, "", "")
                    }
                }
            }

            else -> {
                // Other non-2xx codes are logged with the HTTP reason phrase, but the response is
                // still passed on.
                return ValidationResult(true, false, message, "")
            }
        }
    }
}
