/*
 * Runs without end on the background thread that c_2 starts. It blocks on queue c and passes each
 * dequeued reference to c_2.b(). An interrupt only restores the thread's interrupt flag before the
 * loop goes on.
 */
package ak;

public final class b_2 implements Runnable {
    public final c_2 w;

    public b_2(c_2 resources) {
        w = resources;
    }

    @Override
    public final void run() {
        c_2 resources = this.w;
        resources.getClass();
        while (true) {
            try {
                while (true) {
                    resources.b((c_2.a_2) resources.c.remove());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
