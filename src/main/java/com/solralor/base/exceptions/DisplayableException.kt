package com.solralor.base.exceptions

import java.io.IOException

/**
 * A base Exception containing user readable text
 */
open class DisplayableException(override val message: String) : IOException(message, null)
