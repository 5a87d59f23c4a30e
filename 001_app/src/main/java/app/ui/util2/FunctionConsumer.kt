package app.ui.util2

import io.reactivex.functions.Consumer

/**
 * Consumer that wraps a lambda function.
 */
class FunctionConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any> {
    /**
     * Every item, including null, goes straight to function, and anything it throws propagates to
     * the caller.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
