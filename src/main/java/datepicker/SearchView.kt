/*
 * Wraps a SearchView as an Rx Observable of strings through SearchViewQuerySource.
 */
package datepicker

import android.widget.SearchView
import io.reactivex.Observable

fun SearchView.searchQueryFlow(): Observable<String> {
    return Observable.create(SearchViewQuerySource(this))
}
