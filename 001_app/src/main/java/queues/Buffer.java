/*
 * Indexed queue that can also be released as a Disposable.
 */
package queues;

import disposables.Disposable;

public interface Buffer<T> extends IndexedQueue<T>, Disposable {
}
