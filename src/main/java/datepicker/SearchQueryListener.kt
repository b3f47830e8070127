/*
 * Pushes every query-text change into an Rx emitter and drops focus on submit.
 */
package datepicker

import android.widget.SearchView
import io.reactivex.ObservableEmitter

class SearchQueryListener(
    val view: SearchView,
    val emitter: ObservableEmitter<String>
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        view.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is emitted as an empty string.
        emitter.onNext(newText ?: "")
        return true
    }
}
