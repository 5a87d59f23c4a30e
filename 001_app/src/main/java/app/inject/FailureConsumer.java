/*
 * Adapts a Kotlin Function1 to an Rx Consumer: accept passes each value to the function unchanged
 * and discards its return value.
 */
package app.inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Consumer holding lambda.
 */
public final class FailureConsumer implements Consumer {
    public final Function1 function;

    public FailureConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function;

        function = this.function;
        // A null function fails here with an exception rather than later inside invoke.
        Intrinsics.checkNotNullParameter(function, "$tmp0");

        function.invoke(value);
    }
}
