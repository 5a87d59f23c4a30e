package app.promo2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each accepted value unchanged to the handler.
 */
public final class PromoListConsumer implements aw.f_2 {
    public final Function1 handler;

    public PromoListConsumer(IgnoreErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Function1 handler = this.handler;
        // Throws if this was built with a null handler.
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }
}
