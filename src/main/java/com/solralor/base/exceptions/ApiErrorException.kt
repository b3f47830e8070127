package com.solralor.base.exceptions

import java.io.IOException

/**
 * An error the API reported in its response, carrying the API's message.
 */
class ApiErrorException(message: String?) : IOException(message)
