/*
 * Thread factory whose threads carry a fixed name and run each task through a_2$a.
 */
package ak;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new a_2$a(runnable), "glide-active-resources");
    }
}
