package datepicker

import android.widget.SearchView
import app.callbacks.TaskDispatcher
import io.reactivex.Observable

fun SearchView.searchQueryFlow(): Observable<String> {
    // Each call builds a new Observable backed by a TaskDispatcher for this view.
    return Observable.create(TaskDispatcher<String>(this, 6))
}
