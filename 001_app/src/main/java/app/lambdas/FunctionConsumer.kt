package app.lambdas

import reactive.ValueConsumer

/**
 * Adapts a Kotlin function to ValueConsumer; a null result is passed through unchanged.
 */
class FunctionConsumer<T>(val function: (T?) -> Unit) : ValueConsumer<T> {
    override fun accept(result: T?) {
        function(result)
    }
}
