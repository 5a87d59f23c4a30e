/*
 * Adapts a places search text listener to an Rx consumer, passing each accepted text to it
 * unchanged.
 */
package app.supplier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ConsumerWrapper implements Consumer {
    public final Function1 consumer;

    public ConsumerWrapper(PlacesSearchTextListener placesSearchTextListener) {
        this.consumer = placesSearchTextListener;
    }

    @Override // rx.Consumer
    public final void accept(Object text) {
        Function1 handler = this.consumer;
        // The stored PlacesSearchTextListener is held as a Function1; whatever it returns is
        // discarded.
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(text);
    }
}
