package com.solralor.nlearn.teacher.models

import c8.b_2

/**
 * Carries only the new password; the field is private with no getter.
 */
class ChangePasswordRequest(@field:b_2("new_password") private val password: String)
