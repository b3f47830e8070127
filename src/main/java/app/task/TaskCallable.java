/*
 * Callable whose call returns T without declaring checked exceptions.
 */
package app.task;

import java.util.concurrent.Callable;

public interface TaskCallable<T> extends Callable<T> {
    @Override
    T call();
}
