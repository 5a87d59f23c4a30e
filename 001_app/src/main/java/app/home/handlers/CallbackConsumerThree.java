package app.home.handlers;

import aw.f_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements f_2 by handing each accepted value to the wrapped function.
 */
public final class CallbackConsumerThree implements f_2 {
    public final Function1 action;

    public CallbackConsumerThree(DefaultUnitCallback defaultUnitCallback) {
        this.action = defaultUnitCallback;
    }

    @Override
    public final void accept(Object obj) {
        Function1 action = this.action;
        // A null action fails with NullPointerException here.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(obj);
    }
}
