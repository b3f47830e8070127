/*
 * Gathers profile, item storage, session, API, notification and database contracts into one
 * interface, and adds flavor-change handling, selected-date and profile saving.
 */
package app.data.manager

import app.data.db.DbHelper
import app.datastore.ItemRepository
import app.notification.NotificationHelper
import app.profile2.ProfileStore
import app.session.SessionManager
import com.solralor.nlearn.teacher.models.ProfileData
import teacher.apihelper.ApiHelper

interface DataManager:ProfileStore,ItemRepository,SessionManager,ApiHelper, NotificationHelper, DbHelper  {

    suspend fun onBuildFlavorChanged()

    fun setSelectedDate(l: Long)

    fun saveProfile(data: ProfileData?)
}
