package functional;

import functions.UnaryFunction;

import operators.ValueConsumer;

public final class ConsumerActionAdapter implements ValueConsumer {
    public final UnaryFunction consumer;

    /**
     * Passes the value to the wrapped function.
     *
     * @param value the value received by this consumer.
     */
    @Override
    public final void accept(Object value) {
        UnaryFunction consumer = this.consumer;
        // Built from an ActionCallback. The function's result is discarded, and any exception it
        // throws reaches the caller.
        consumer.invoke(value);
    }

    public ConsumerActionAdapter(ActionCallback consumer) {
        this.consumer = consumer;
    }
}
