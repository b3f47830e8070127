package app.task;

import wc.l_2;

/**
 * Single-method source that returns its T result as an l_2.
 */
public interface ResultSupplier<T> {
    l_2<T> fetch();
}
