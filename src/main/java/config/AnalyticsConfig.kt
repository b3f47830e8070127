package config

import app.core.BaseStore

/**
 * The user and app values every analytics event carries, read from the store on each event.
 */
class AnalyticsConfig(private val store: BaseStore) {

    fun platform(): String = "teacher"

    suspend fun getStudentId(): String = store.getStudentId()

    suspend fun getAdmissionNo(): String = store.getAdmissionNumber()

    suspend fun getCourseId(): String = store.getDefaultValue()

    suspend fun getMobileNumber(): String = store.getMobileNumber()

    suspend fun getUuid(): String = store.deviceId()
}
