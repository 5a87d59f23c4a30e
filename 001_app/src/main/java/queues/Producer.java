/*
 * Exposes its result as an Observable of T through getFuture.
 */
package queues;

import reactive.Observable;

public interface Producer<T> {
    Observable<T> getFuture();
}
