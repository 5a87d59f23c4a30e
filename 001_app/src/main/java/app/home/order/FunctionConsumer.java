package app.home.order;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each accepted value unchanged to the save-success handler and drops invoke's return
 * value.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Function1 function;

    public FunctionConsumer(SaveOrderSuccessHandler saveOrderSuccessHandler) {
        this.function = saveOrderSuccessHandler;
    }

    @Override
    public final void accept(Object obj) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
