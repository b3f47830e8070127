/*
 * Adapts a SearchView into an RxJava Observable source of query strings: subscribing installs the
 * view's query listener, and disposing removes it.
 */
package datepicker

import android.widget.SearchView
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits the search view's current query, then every change of it. */
class SearchViewQuerySource(private val searchView: SearchView) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        // The current text is emitted first, so a subscriber starts with a value before any
        // typing.
        emitter.onNext(searchView.query.toString())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to the view itself, and submitting emits nothing.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text becomes "", and nothing is emitted after disposal.
                if (!emitter.isDisposed) emitter.onNext(newText.orEmpty())
                return true
            }
        })
        // Disposal detaches the listener so that the view no longer holds the emitter.
        emitter.setCancellable { searchView.setOnQueryTextListener(null) }
    }
}
