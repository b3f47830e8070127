/*
 * On a REQUIRE_REFRESH result, reloads the doubts list, resets its refresh state and cached
 * doubts, and passes the flag on under the fragment's class name.
 */
package cb

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment

class RefreshCallback(private val fragment: DoubtsListFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("REQUIRE_REFRESH")) {

            fragment.adapter.refresh()

            fragment.viewModel.refreshing.set(false)
            // The cache is cleared here too, because set(false) fires the cache-clearing callback
            // only if refreshing was true.
            fragment.viewModel.doubtsCache.clear()
            // Pass the refresh request on to listeners of this fragment
            fragment.setFragmentResult(
                DoubtsListFragment::class.java.simpleName,
                bundleOf(
                    "REQUIRE_REFRESH" to true
                )
            )

        }
    }
}
