/*
 * Queue contract of offer, poll, isEmpty and clear, where poll may throw a checked Exception.
 */
package queues;

public interface Queue<T> {
    void clear();
    boolean isEmpty();
    boolean offer(T item);
    T poll() throws Exception;
}
