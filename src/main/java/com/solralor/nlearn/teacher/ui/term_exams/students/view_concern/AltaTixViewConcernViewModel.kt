/*
 * Holds the state of the concern-detail screen. Live values are seeded from the student in the
 * navigation args. Four conflated channels, which the fragment drains, drive the dialog, its
 * dismissal, navigation and the rejection result. `rejectConcern` submits a concern review in a
 * coroutine and reports failures through `showError`.
 */
package com.solralor.nlearn.teacher.ui.term_exams.students.view_concern

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import com.solralor.nlearn.teacher.models.BraviTixStudent
import app.data.manager.DataManager
import kotlinx.coroutines.channels.Channel
import altatix.AltaTixViewConcernFragmentArgs
import altatix.submitConcernReviewCoroutine
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest

class AltaTixViewConcernViewModel constructor(
    val repository: DataManager,
    @JvmField val args: AltaTixViewConcernFragmentArgs
) : BaseViewModel(repository) {
    /**
     * These values are read from the args once at construction, and later changes to the student
     * object are not copied in.
     */
    @JvmField val teacherCommentLive = MutableLiveData(args.altaTixReviewed.braviTixStudent.teacherComment)
    @JvmField val statusLive = MutableLiveData(args.altaTixReviewed.braviTixStudent.concernStatus)
    /**
     * With CONFLATED, a channel keeps only the newest unreceived event: if two are sent before the
     * fragment receives, the first is dropped.
     */
    @JvmField val rejectedEvents = Channel<BraviTixStudent>(Channel.CONFLATED)
    @JvmField val dialogEvents = Channel<ConcernDecision>(Channel.CONFLATED)
    @JvmField val reviewEvents = Channel<AltaTixReviewed>(Channel.CONFLATED)
    @JvmField val dismissEvents = Channel<Unit>(Channel.CONFLATED)
    /**
     * Nothing is loaded here, because all initial state comes from the args.
     */
    override fun load() {}

    /** Posts the rejection in [request]; a failed post shows its message. */
    fun rejectConcern(request: SubmitRaisedConcernRequest) {
        launch {
            try {
                submitConcernReviewCoroutine(this@AltaTixViewConcernViewModel, request)
            } catch (e: Exception) {
                // The exception's message may be null, and it is passed on unchanged.
                showError(e.message)
            }
        }
    }
    /**
     * The fragment shows these names as the dialog's reason text.
     */
    enum class ConcernDecision {
        ACCEPT,
        REJECT
    }
}
