/*
 * Declares the persisted session data: selected day with LiveData, profile, token and role, on top
 * of session control and release.
 */
package app.profile2

import androidx.lifecycle.LiveData
import app.common.Releasable
import app.session.SessionState
import com.solralor.nlearn.teacher.models.ProfileData

interface ProfileStore: SessionState,Releasable {
    var selectedDay: Long
    var profile: ProfileData?
    var jwtToken: String

    val role: String
    val selectedDayData: LiveData<Long>
}
