/*
 * DisplayableException whose message defaults to a fixed no-connection text.
 */
package com.solralor.base.exceptions

open class NoInternetException(message: String = "No internet connection") :
    DisplayableException(message)
