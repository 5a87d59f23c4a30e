package app.notification;

import aw.f_2;

import hx.Function1;

/**
 * Adapts the callback to f_2. Each accepted value is passed on unchanged.
 */
public final class FunctionConsumer implements f_2 {

    public final Function1 callback;

    public FunctionConsumer(EmptyResultHandler emptyResultHandler) {
        this.callback = emptyResultHandler;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }
}
