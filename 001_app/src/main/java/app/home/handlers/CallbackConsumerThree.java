/*
 * Makes a default unit callback usable as an RxJava Consumer; every accepted value is passed
 * through to the callback once.
 */
package app.home.handlers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Consumer by handing each accepted value to the wrapped function.
 */
public final class CallbackConsumerThree implements Consumer<Object> {
    public final Function1 action;

    public CallbackConsumerThree(DefaultUnitCallback defaultUnitCallback) {
        this.action = defaultUnitCallback;
    }

    @Override
    public final void accept(Object value) {
        Function1 action = this.action;
        // The null check runs on each call, so a listener built with a null callback throws on its
        // first value.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(value);
    }
}
