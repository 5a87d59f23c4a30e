package app.notification;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the callback to an Rx Consumer. Each accepted value is passed on unchanged.
 */
public final class FunctionConsumer implements Consumer {

    public final Function1 callback;

    public FunctionConsumer(EmptyResultHandler emptyResultHandler) {
        this.callback = emptyResultHandler;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
