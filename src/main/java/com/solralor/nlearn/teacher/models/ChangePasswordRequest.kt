/*
 * Gson request body that serialises only the new password, under new_password.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(@field:SerializedName("new_password") private val password: String)
