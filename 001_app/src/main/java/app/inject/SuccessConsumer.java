package app.inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Adapts the success callback to an Rx Consumer. Each value is passed to it unchanged.
 */
public final class SuccessConsumer implements Consumer {
    public final Function1 function;

    public SuccessConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function;

        function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");

        function.invoke(value);
    }
}
