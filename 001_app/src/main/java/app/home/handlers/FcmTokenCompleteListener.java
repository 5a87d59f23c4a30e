/*
 * Wraps one callback for two uses. As an RxJava Consumer, it forwards each value. As a Play
 * services Task completion listener, it receives the token string once the task finishes. Each
 * event invokes the callback exactly once, on success or failure alike.
 */
package app.home.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

/**
 * Serves as a Consumer that forwards values to the action, and as a Task listener that delivers the
 * FCM token.
 */
public final class FcmTokenCompleteListener implements Consumer<Object>, OnCompleteListener {
    /**
     * The same function serves both entry points, so it must accept whatever the stream emits as
     * well as a String token.
     */
    public final Function1 action;

    public FcmTokenCompleteListener(Function1 action) {
        this.action = action;
    }

    @Override
    public void accept(Object value) {
        Function1 action = this.action;

        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }

    @Override
    public void onComplete(Task task) {
        Function1 action = this.action;

        Intrinsics.checkNotNullParameter(action, "$onFetch");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            // On success, the task result is cast to String and passed on; toString() on a String
            // returns the same text.
            action.invoke(((String) task.getResult()).toString());
        } else {
            // hand back an empty token and report the failure
            action.invoke("");
            // The failure is written to the app log with the exception, then sent to the error
            // reporter as a message; the exception itself is recorded only when the task holds
            // one.
            logging.AppLog.INSTANCE.error("Failed to get FCM token", task.getException());
            reporting.ErrorReporter.getInstance().log("Failed to get fcm token");
            Exception exception = task.getException();
            if (exception != null) {
                reporting.ErrorReporter.getInstance().recordException(exception);
            }
        }
    }
}
