/*
 * Fixed-capacity pool that keeps released objects as a stack: release pushes onto the end of
 * elements, acquire pops the most recently released one, and size counts the occupied slots.
 */
package app.pool;

import androidx.core.util.Pools;

public class SimpleObjectPool<T> implements Pools.Pool<T> {

    public final Object[] elements;
    public int size;

    public SimpleObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        elements = new Object[maxPoolSize];
    }

    @Override
    public boolean release(T instance) {
        boolean contains = false;
        // Identity check over occupied slots, so releasing the same instance twice throws instead
        // of letting it be handed to two callers.
        for (int i = 0; i < size; i++) {
            if (elements[i] == instance) {
                contains = true;
                break;
            }
        }

        if (contains) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < elements.length) {
            elements[size++] = instance;
            return true;
        }
        // The pool is full: with capacity 2, a third release returns false and the instance is not
        // kept.
        return false;
    }

    @Override
    public T acquire() {
        if (size > 0) {
            int lastPooledIndex = size - 1;
            T instance = (T) elements[lastPooledIndex];
            elements[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }
}
