package app.core

/**
 * Values every store of the app can hand out. The identity values that a store does not keep
 * read as null.
 */
interface BaseStore {

    suspend fun getAdmissionNumber(): String

    suspend fun getStudentId(): String

    suspend fun getMobileNumber(): String

    suspend fun getDefaultValue(): String

    suspend fun accessToken(): String? = null

    /**
     * The signed-in user's name, saved as the admission number at login.
     */
    suspend fun getUserId(): String = getAdmissionNumber()

    suspend fun deviceId(): String = getDefaultValue()

    suspend fun fcmToken(): String? = null
}
