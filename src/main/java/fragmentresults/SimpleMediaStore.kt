package fragmentresults

import altatix.AltaTixRejectedHandler
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.altatix.review.ConcernAcceptedHandler
import app.altatix.review.ConcernReviewedHandler
import com.solralor.nlearn.teacher.models.BraviTixStudent

/**
 * The results the term-exam screens hand back to the student screen: a reviewed paper
 * ("REQUEST_KEY"), a rejected concern ("REQUEST_KEY_CONCERN_REJECTED") and an accepted one
 * ("REQUEST_KEY_CONCERN_ACCEPTED"), each read from its bundle key by its handler.
 */
object SimpleMediaStore {

    @Suppress("UNCHECKED_CAST")
    fun <T : BraviTixStudent?> setResultListener(fragment: Fragment, requestKey: String, listener: (T) -> Unit) {
        val onStudent: (BraviTixStudent?) -> Unit = { listener(it as T) }
        val handler: (String, Bundle) -> Unit = when (requestKey) {
            "REQUEST_KEY_CONCERN_REJECTED" -> AltaTixRejectedHandler(onStudent)
            "REQUEST_KEY_CONCERN_ACCEPTED" -> ConcernAcceptedHandler(onStudent)
            else -> ConcernReviewedHandler(onStudent)
        }
        fragment.setFragmentResultListener(requestKey, handler)
    }

    fun clearResultListener(fragment: Fragment, requestKey: String) {
        fragment.clearFragmentResultListener(requestKey)
    }
}
