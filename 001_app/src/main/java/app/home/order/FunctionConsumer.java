/*
 * Adapts a SaveOrderSuccessHandler, held as a Kotlin Function1, to an RxJava Consumer; each
 * accepted value is passed to it unchanged.
 */
package app.home.order;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Function1 function;

    public FunctionConsumer(SaveOrderSuccessHandler saveOrderSuccessHandler) {
        this.function = saveOrderSuccessHandler;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
