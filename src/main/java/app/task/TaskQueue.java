/*
 * Queue contract: offer adds and reports success, poll takes the next element.
 */
package app.task;

public interface TaskQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T elem);

    T poll();
}
