/*
 * Queue that also returns an int value for a given index.
 */
package queues;

public interface IndexedQueue<T> extends Queue<T> {
    int getValueAt(int index);
}
