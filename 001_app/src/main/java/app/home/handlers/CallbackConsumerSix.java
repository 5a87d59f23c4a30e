/*
 * Bridges a local-notification error logger to RxJava's Consumer interface, so each delivered
 * value is handed to the logger exactly as received.
 */
package app.home.handlers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Consumer by handing each accepted value to the wrapped function unchanged.
 */
public final class CallbackConsumerSix implements Consumer<Object> {
    public final Function1 action;

    public CallbackConsumerSix(LocalNotificationErrorLogger localNotificationErrorLogger) {
        this.action = localNotificationErrorLogger;
    }

    @Override
    public final void accept(Object value) {
        Function1 action = this.action;

        // A null logger passed to the constructor is caught here, on the first delivery, as a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }
}
