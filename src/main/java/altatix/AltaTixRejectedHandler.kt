/*
 * A fragment-result listener that ignores the request key and passes the BraviTixStudent stored
 * under TERM_EXAM_CONCERN_REJECTED, which may be null, to onConcernRejected.
 */
package altatix

import android.os.Bundle
import com.solralor.nlearn.teacher.models.BraviTixStudent

class AltaTixRejectedHandler(val onConcernRejected: (rejectedConcern: BraviTixStudent?) -> Unit):
    (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        onConcernRejected(bundle.getParcelable<BraviTixStudent>("TERM_EXAM_CONCERN_REJECTED"))
    }
}
