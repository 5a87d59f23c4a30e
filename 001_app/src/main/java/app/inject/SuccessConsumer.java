package app.inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import reactive.ValueConsumer;

/**
 * Adapts the success callback to ValueConsumer. Each value is passed to it unchanged.
 */
public final class SuccessConsumer implements ValueConsumer {
    public final Function1 function;

    public SuccessConsumer(SuccessCallback function) {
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
