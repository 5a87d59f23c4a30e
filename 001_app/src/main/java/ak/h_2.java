/*
 * Contract for c0_2 and e_2: a() starts the next attempt and reports whether one began, and a_2
 * receives their results.
 */
package ak;

public interface h_2 {
    boolean a();

    void cancel();

    interface a_2 {
        void b(xj.e_2 key, Exception e, yj.d_2<?> fetcher, xj.a_2 dataSource);

        void e();

        void f(xj.e_2 key, Object data, yj.d_2<?> fetcher, xj.a_2 dataSource, xj.e_2 attemptedKey);
    }
}
