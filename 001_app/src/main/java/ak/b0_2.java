/*
 * Routes the result of one fetch back to the c0_2 that started it.
 */
package ak;

public final class b0_2 implements yj.d_2.a_2<Object> {
    public final c0_2 x;
    public final ek.n_2.a_2 w;

    public b0_2(c0_2 generator, ek.n_2.a_2 loadData) {
        x = generator;
        w = loadData;
    }

    /**
     * Acts only while generator.B is still this same load data, so results from a replaced or
     * cleared load are dropped. The failure goes to x with key C.
     */
    @Override
    public final void c(Exception e) {
        c0_2 generator = this.x;
        ek.n_2.a_2 loadData = this.w;
        ek.n_2.a_2 currentLoadData = generator.B;
        if (currentLoadData != null && currentLoadData == loadData) {
            c0_2 generator2 = this.x;
            ek.n_2.a_2 loadData2 = this.w;
            h_2.a_2 callback = generator2.x;
            f_2 key = generator2.C;
            yj.d_2 fetcher = loadData2.c;
            callback.b(key, e, fetcher, fetcher.e());
        }
    }

    /**
     * Uses the same identity check. Non-null data whose source the strategy accepts is parked in A
     * for c0_2.a() to write to disk, and x.e() is called. Anything else, null included, goes
     * straight to x.f.
     */
    @Override
    public final void f(Object data) {
        c0_2 generator = this.x;
        ek.n_2.a_2 loadData = this.w;
        ek.n_2.a_2 currentLoadData = generator.B;
        if (currentLoadData != null && currentLoadData == loadData) {
            c0_2 generator2 = this.x;
            ek.n_2.a_2 loadData2 = this.w;
            m_2 strategy = generator2.w.p;
            if (data != null && strategy.c(loadData2.c.e())) {
                generator2.A = data;
                generator2.x.e();
            } else {
                h_2.a_2 callback = generator2.x;
                xj.e_2 sourceKey = loadData2.a;
                yj.d_2 fetcher = loadData2.c;
                callback.f(sourceKey, data, fetcher, fetcher.e(), generator2.C);
            }
        }
    }
}
