/*
 * Fragment-result listener that passes the BraviTixStudent stored under
 * "TERM_EXAM_CONCERN_ACCEPTED" to the callback, or null if absent; requestKey is ignored.
 */
package app.altatix.review

import android.os.Bundle
import com.solralor.nlearn.teacher.models.BraviTixStudent

class ConcernAcceptedHandler(
    private val callback: (BraviTixStudent?) -> Unit
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val result: BraviTixStudent? = bundle.getParcelable("TERM_EXAM_CONCERN_ACCEPTED")
        callback.invoke(result) // Call the callback
    }
}
