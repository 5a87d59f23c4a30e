/*
 * Adapts a Kotlin one-argument function to an RxJava error consumer: each Throwable is handed
 * unchanged to the wrapped handler, and the handler's return value is discarded.
 */
package app.promo2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PromoListConsumer implements Consumer<Throwable> {
    public final Function1 handler;

    public PromoListConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Throwable error) {
        Function1 handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(error);
    }
}
