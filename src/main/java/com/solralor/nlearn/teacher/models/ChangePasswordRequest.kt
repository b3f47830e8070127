package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the new password; the field is private with no getter.
 */
class ChangePasswordRequest(@field:b_2("new_password") private val password: String)
