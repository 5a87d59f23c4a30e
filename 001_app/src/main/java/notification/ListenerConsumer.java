package notification;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx Consumer. Each accepted value is passed on and the result is
 * discarded.
 */
public final class ListenerConsumer implements io.reactivex.functions.Consumer {

    public final Function1 function;
    public ListenerConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(final Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
