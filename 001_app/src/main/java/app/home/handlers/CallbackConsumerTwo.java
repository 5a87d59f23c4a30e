/*
 * Exposes an error-logging function as an RxJava Consumer, so the values a stream delivers go
 * straight to the logger.
 */
package app.home.handlers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Consumer by forwarding each accepted value to the wrapped function.
 */
public final class CallbackConsumerTwo implements Consumer<Object> {
    public final Function1 action;

    public CallbackConsumerTwo(Function1 errorLogger) {
        this.action = errorLogger;
    }

    @Override
    public final void accept(Object value) {
        Function1 action = this.action;
        // If the constructor received null, the first delivered value throws a
        // NullPointerException here instead of being logged.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }
}
