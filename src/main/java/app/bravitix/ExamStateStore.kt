/*
 * Holds conflated BraviTixStudent channels keyed by exam state, split into a review map and a
 * concern map. emitStudent sends the given student into both concern channels, REVIEWED and
 * RAISED_CONCERN, through sendEvent; the review channels get nothing from here.
 */
package app.bravitix

import androidx.lifecycle.ViewModel
import com.solralor.nlearn.teacher.models.ExamStateType
import com.solralor.nlearn.teacher.models.BraviTixStudent
import extensions.sendEvent
import kotlinx.coroutines.channels.Channel

class ExamStateStore : ViewModel() {

    val reviewStates = mapOf(
        ExamStateType.NOT_REVIEWED to Channel<BraviTixStudent>(Channel.CONFLATED),
        ExamStateType.REVIEWED to Channel<BraviTixStudent>(Channel.CONFLATED)
    )

    val concernStates = mapOf(
        ExamStateType.REVIEWED to Channel<BraviTixStudent>(Channel.CONFLATED),
        ExamStateType.RAISED_CONCERN to Channel<BraviTixStudent>(Channel.CONFLATED)
    )

    fun emitStudent(braviTixStudent: BraviTixStudent) =
        this.concernStates.forEach { studentTypedFlow ->
            studentTypedFlow.value.sendEvent(braviTixStudent)
        }

}
