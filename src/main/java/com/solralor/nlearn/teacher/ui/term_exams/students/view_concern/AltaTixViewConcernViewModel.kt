package com.solralor.nlearn.teacher.ui.term_exams.students.view_concern

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import com.solralor.nlearn.teacher.models.BraviTixStudent
import app.data.manager.DataManager
import kotlinx.coroutines.channels.Channel
import altatix.AltaTixViewConcernFragmentArgs

class AltaTixViewConcernViewModel constructor(
    private val repository: DataManager,
    private val args: AltaTixViewConcernFragmentArgs
) : BaseViewModel(repository) {
    val studentNameLive = MutableLiveData(args.altaTixReviewed.braviTixStudent.teacherComment)
    val subjectNameLive = MutableLiveData(args.altaTixReviewed.braviTixStudent.concernStatus)
    /**
     * CONFLATED channels keep only the latest value not yet received. Sends never suspend, and a
     * newer event replaces any pending one while no collector is running.
     */
    val rejectedEvents = Channel<BraviTixStudent>(Channel.CONFLATED)
    val dialogEvents = Channel<ConcernDecision>(Channel.CONFLATED)
    val reviewEvents = Channel<AltaTixReviewed>(Channel.CONFLATED)
    val dismissEvents = Channel<Unit>(Channel.CONFLATED)
    override fun onStart() {}
    enum class ConcernDecision {
        ACCEPT,
        REJECT
    }
}
