/*
 * Checks source keys in order for a disk-cached file and starts a load from the first file that
 * some loader can handle. It reports to y with DATA_DISK_CACHE as the source. Indexes z and C
 * persist between calls, so a later a() resumes with the next loader or key.
 */
package ak;

import java.io.File;
import java.util.List;

public final class e_2 implements h_2, yj.d_2.a_2<Object> {
    public xj.e_2 A;
    public List<ek.n_2<File, ?>> B;
    public int C;
    public volatile ek.n_2.a_2<?> D;
    public File E;
    /**
     * Starts at -1 so that the first increment in a() selects index 0.
     */
    public int z = -1;
    public final List<xj.e_2> w;
    public final i_2<?> x;
    public final h_2.a_2 y;

    public e_2(List<xj.e_2> sourceKeys, i_2<?> helper, h_2.a_2 callback) {
        this.w = sourceKeys;
        this.x = helper;
        this.y = callback;
    }

    @Override
    public final boolean a() {
        while (true) {
            List<ek.n_2<File, ?>> loaders = B;
            // Loaders for the current file come first. If none of them starts, a() returns false
            // here without trying further keys.
            if (loaders != null && C < loaders.size()) {
                D = null;
                boolean started = false;
                while (!started && C < B.size()) {
                    ek.n_2 loader = B.get(C++);
                    File cacheFile = E;
                    i_2<?> loaderHelper = this.x;
                    D = loader.b(cacheFile, loaderHelper.e, loaderHelper.f, loaderHelper.i);
                    if (D != null && (v_2) this.x.c(D.c.a()) != null) {
                        D.c.d(this.x.o, this);
                        started = true;
                    }
                }
                return started;
            }
            if (++this.z >= w.size()) {
                return false;
            }
            xj.e_2 sourceId = w.get(this.z);
            i_2 helper = this.x;
            f_2 originalKey = new f_2(sourceId, helper.n);
            File file = ((n_2.c_2) helper.h).a().b(originalKey);
            E = file;
            // A key with no cached file leaves B null or used up, so the loop moves to the next
            // key. For example, with two keys and only the second cached, z goes to 0 and then 1,
            // and B is filled from that file.
            if (file != null) {
                A = sourceId;
                B = this.x.c.b.e(file);
                C = 0;
            }
        }
    }

    @Override
    public final void c(Exception e) {
        y.b(A, e, D.c, xj.a_2.DATA_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        ek.n_2.a_2<?> loadData = D;
        if (loadData != null) {
            loadData.c.cancel();
        }
    }

    @Override
    public final void f(Object data) {
        y.f(A, data, D.c, xj.a_2.DATA_DISK_CACHE, A);
    }
}
