package com.solralor.base.exceptions

/**
 * Thrown when the server rejects the session (HTTP 401). Stays an IOException so OkHttp passes it
 * to the caller.
 */
class AuthenticationException(message: String = "Session expired") : DisplayableException(message)
