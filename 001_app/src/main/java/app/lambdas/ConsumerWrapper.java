/*
 * Adapts a ConsumerCallback, held as a Function1, to Consumer: accept checks the callback is
 * non-null and passes each value to invoke.
 */
package app.lambdas;

import aw.Consumer;

import hx.Function1;
import ix.Intrinsics;

public final class ConsumerWrapper implements Consumer {
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    public ConsumerWrapper(ConsumerCallback consumerCallback) {
        this.callback = consumerCallback;
    }
}
