/*
 * Lets any one-argument Kotlin function act as an RxJava Consumer; each value that arrives is
 * forwarded to it once and unchanged.
 */
package app.home.handlers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Consumer by passing each accepted value to the wrapped function.
 */
public final class CallbackConsumerOne implements Consumer<Object> {
    public final Function1 action;

    public CallbackConsumerOne(Function1 unitCallbackMapper) {
        this.action = unitCallbackMapper;
    }

    @Override
    public final void accept(Object value) {
        Function1 action = this.action;

        // The constructor accepts null, so a missing function is only detected here when the first
        // value arrives.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }
}
