/*
 * Adapts a SaveOrderErrorHandler, held as a Kotlin Function1, to an RxJava Consumer, forwarding
 * every accepted value to it unchanged.
 */
package app.home.order;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumerTwo implements io.reactivex.functions.Consumer<Object> {
    public final Function1 function;

    public FunctionConsumerTwo(SaveOrderErrorHandler saveOrderErrorHandler) {
        this.function = saveOrderErrorHandler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
