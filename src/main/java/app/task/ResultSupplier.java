package app.task;

import io.reactivex.rxjava3.core.Observable;

/**
 * Single-method source that returns its T result as an l_2.
 */
public interface ResultSupplier<T> {
    Observable<T> fetch();
}
