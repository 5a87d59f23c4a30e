/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so an UnhandledErrorLogger can be passed where
 * RxJava expects a Consumer.
 */
package app.ui.listeners3;

import com.teltatix.app.auth.register.user.RegisterUserActivity.UnhandledErrorLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each value to the wrapped function.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(UnhandledErrorLogger function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function's return value is discarded, since accept only runs it for its effect.
        function.invoke(value);
    }
}
