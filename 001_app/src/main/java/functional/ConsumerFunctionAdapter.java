package functional;

import functions.UnaryFunction;

import operators.ValueConsumer;

public final class ConsumerFunctionAdapter implements ValueConsumer {
    public final UnaryFunction consumer;

    /**
     * Passes the value to the wrapped function.
     *
     * @param value the value received by this consumer.
     */
    @Override
    public final void accept(Object value) {
        UnaryFunction consumer = this.consumer;
        // The function's result is discarded, and any exception it throws reaches the caller of
        // accept.
        consumer.invoke(value);
    }

    public ConsumerFunctionAdapter(ValueCallback consumer) {
        this.consumer = consumer;
    }
}
