/*
 * Keeps one weak reference per key in map b, each registered with queue c. A single background
 * thread started by the constructor runs b_2, which hands every reference the collector enqueues
 * to b(). a() adds or replaces entries.
 */
package ak;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public s_2.a_2 d;
    public final HashMap b;
    public final ReferenceQueue<s_2<?>> c;
    public final boolean a;

    public c_2() {
        Executor executor = Executors.newSingleThreadExecutor(new ak.a_2());
        b = new HashMap<>();
        c = new ReferenceQueue<>();
        a = false;
        executor.execute(new b_2(this));
    }

    public final synchronized void a(xj.e_2 key, s_2<?> resource) {
        a_2 toPut = new a_2(key, resource, c, a);
        a_2 removed = (a_2) b.put(key, toPut);
        // A replaced entry loses its held resource and is cleared, so it keeps nothing alive.
        if (removed != null) {
            removed.c = null;
            removed.clear();
        }
    }

    /**
     * The map work happens under the lock, but the new s_2 is built and passed to d outside it. d
     * must be set before any entry with a held resource reaches this point.
     */
    public final void b(a_2 ref) {
        x_2 localResource;
        synchronized (this) {
            this.b.remove(ref.a);
            if (!ref.b || (localResource = ref.c) == null) {
                return;
            }
        }
        s_2 resource = new s_2<>(localResource, true, false, ref.a, d);
        d.a(ref.a, resource);
    }

    public static final class a_2 extends WeakReference<s_2<?>> {
        public final xj.e_2 a;
        public x_2<?> c;
        public final boolean b;

        public a_2(xj.e_2 key, s_2<?> referent, ReferenceQueue<? super s_2<?>> queue, boolean retainResource) {
            super(referent, queue);
            er.d_2.i(key);
            a = key;
            x_2 targetResource;
            // c holds referent.y only when both referent.w and retainResource are true. With field
            // a false, entries made by c_2.a() hold none, so for them b() just removes the map
            // entry.
            if (referent.w && retainResource) {
                targetResource = referent.y;
                er.d_2.i(targetResource);
            } else {
                targetResource = null;
            }
            c = targetResource;
            b = referent.w;
        }
    }
}
