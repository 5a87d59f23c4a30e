/*
 * Wraps a Runnable so that the thread lowers its own priority before it runs the wrapped task.
 */
package ak;

public final class a_2$a implements Runnable {
    public final Runnable val$w;

    public a_2$a(Runnable runnable) {
        val$w = runnable;
    }

    @Override
    public final void run() {
        // Background thread priority
        android.os.Process.setThreadPriority(10);
        val$w.run();
    }
}
