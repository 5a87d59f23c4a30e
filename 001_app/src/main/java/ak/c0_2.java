/*
 * Tries the helper's load data in order and starts at most one fetch per call to a(). On the next
 * call, a value parked in A by b0_2 is written to the disk cache under key C. It is then read back
 * through an e_2 that reports to this object, and this object passes failures and successes on to
 * x.
 */
package ak;

import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.Objects;

public final class c0_2 implements h_2, h_2.a_2 {
    public Object A;
    public volatile ek.n_2.a_2<?> B;
    public f_2 C;
    public int y;
    public e_2 z;
    public final i_2<?> w;
    public final h_2.a_2 x;

    public c0_2(i_2<?> helper, h_2.a_2 callback) {
        this.w = helper;
        this.x = callback;
    }

    @Override
    public final boolean a() {
        Object data = A;
        if (data != null) {
            // Clearing A first means each parked value is written once, even if the write throws.
            A = null;
            int logTime = uk.f_2.a;
            SystemClock.elapsedRealtimeNanos();
            // Write the fetched data to the disk cache, then load it from there
            try {
                xj.d_2 encoder = this.w.d(data);
                g_2 writer = new g_2<>(encoder, data, this.w.i);
                i_2 helper = this.w;
                C = new f_2(B.a, helper.n);
                ((n_2.c_2) helper.h).a().d(C, writer);
                if (Log.isLoggable("SourceGenerator", 2)) {
                    Objects.toString(C);
                    data.toString();
                    encoder.toString();
                    SystemClock.elapsedRealtimeNanos();
                }
            } finally {
                // Runs after the write whether or not the write threw.
                B.c.b();
            }
            this.z = new e_2(Collections.singletonList(B.a), this.w, this);
        }
        e_2 cacheGenerator = this.z;
        if (cacheGenerator != null && cacheGenerator.a()) {
            return true;
        }
        this.z = null;
        B = null;
        boolean started = false;
        // y advances for every entry tried, skipped or not, so the next call resumes after the
        // last started load. An entry starts only if the strategy accepts its data source or
        // helper.c() returns non-null for its data class.
        while (!started && y < this.w.b().size()) {
            B = (ek.n_2.a_2) this.w.b().get(y++);
            if (B != null && (this.w.p.c(B.c.e()) || (v_2) this.w.c(B.c.a()) != null)) {
                ek.n_2.a_2<?> loadData = B;
                B.c.d(this.w.o, new b0_2(this, loadData));
                started = true;
            }
        }
        return started;
    }

    @Override
    public final void b(xj.e_2 sourceKey, Exception e, yj.d_2<?> fetcher, xj.a_2 dataSource) {
        x.b(sourceKey, e, fetcher, B.c.e());
    }

    @Override
    public final void cancel() {
        ek.n_2.a_2<?> loadData = B;
        if (loadData != null) {
            loadData.c.cancel();
        }
    }

    @Override
    public final void e() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports sourceKey as both the key and the attempted key, and uses the current fetcher's data
     * source in place of the one it was given.
     */
    @Override
    public final void f(xj.e_2 sourceKey, Object data, yj.d_2<?> fetcher, xj.a_2 dataSource, xj.e_2 attemptedKey) {
        x.f(sourceKey, data, fetcher, B.c.e(), sourceKey);
    }
}
