/*
 * Runs c() on an x_2 either at once or later on the main thread through handler b, with flag a
 * marking that a call is already in progress.
 */
package ak;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class a0_2 {
    public boolean a;
    public final Handler b = new Handler(Looper.getMainLooper(), new a_2());

    public final synchronized void a(x_2<?> resource, boolean forceNextFrame) {
        // The flag is true only while c() runs. The lock is reentrant, so a call made from inside
        // c() on the same thread sees the flag and is posted instead of nested.
        if (!a && !forceNextFrame) {
            a = true;
            resource.c();
            a = false;
        } else {
            // Already recycling (or asked to wait): defer to the main looper
            b.obtainMessage(1, resource).sendToTarget();
        }
    }

    public static final class a_2 implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            // Code 1 matches the message that a() posts, and any other code returns false.
            if (msg.what == 1) {
                ((x_2) msg.obj).c();
                return true;
            }
            return false;
        }
    }
}
