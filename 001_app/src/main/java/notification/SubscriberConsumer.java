package notification;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the fetch-error function to aw.f_2. Each accepted value is passed on and the result is
 * discarded.
 */
public final class SubscriberConsumer implements aw.f_2 {

    public final Function1 function;
    public SubscriberConsumer(FetchErrorLambda fetchErrorLambda) {
        this.function = fetchErrorLambda;
    }

    @Override
    public final void accept(final Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
