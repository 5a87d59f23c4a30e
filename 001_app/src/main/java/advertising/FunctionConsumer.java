/*
 * Lets a captured function act as an Rx consumer: each accepted value goes straight to the
 * function, and its return value is ignored.
 */
package advertising;

import functions.Function1;

import ix.Intrinsics;

import rx.Consumer;

public final class FunctionConsumer implements Consumer {
    public final Function1 afunction;

    @Override // rx.Consumer
    public final void accept(Object obj) {
        Function1 function = this.afunction;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public FunctionConsumer(Function1 objs) {
        this.afunction = objs;
    }
}
