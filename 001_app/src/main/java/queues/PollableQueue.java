/*
 * Queue whose poll is redeclared without the checked Exception.
 */
package queues;

public interface PollableQueue<T> extends Queue<T> {
    @Override
    T poll();
}
