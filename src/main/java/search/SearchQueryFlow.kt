/*
 * Turns the search view's listener callbacks into an RxJava stream: subscribing installs the
 * listener and disposing removes it.
 */
package search

import android.widget.SearchView
import io.reactivex.Observable

/** Emits the search view's text on every change and on submit. */
fun SearchView.searchQueryFlow(): Observable<String> = Observable.create { emitter ->
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is sent as an empty string.
            emitter.onNext(newText.orEmpty())
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            emitter.onNext(query.orEmpty())
            clearFocus()
            return true
        }
    })
    // Clearing the listener stops the view from holding on to the emitter.
    emitter.setCancellable { setOnQueryTextListener(null) }
}
