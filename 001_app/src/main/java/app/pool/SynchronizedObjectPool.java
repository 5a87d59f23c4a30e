/*
 * Runs the stack pool's release and acquire under one lock object, so concurrent callers cannot
 * interleave the duplicate check, push and pop.
 */
package app.pool;

public final class SynchronizedObjectPool<T> extends SimpleObjectPool<T> {

    public final Object LOCK = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(T instance) {
        synchronized (LOCK) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        synchronized (LOCK) {
            return super.acquire();
        }
    }
}
