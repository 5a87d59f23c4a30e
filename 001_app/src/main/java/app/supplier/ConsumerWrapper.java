package app.supplier;

import functions.Function1;

import ix.Intrinsics;

import rx.Consumer;

public final class ConsumerWrapper implements Consumer {
    public final Function1 consumer;

    public ConsumerWrapper(PlacesSearchTextListener placesSearchTextListener) {
        this.consumer = placesSearchTextListener;
    }

    @Override // rx.Consumer
    public final void accept(Object obj) {
        Function1 handler = this.consumer;
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }
}
