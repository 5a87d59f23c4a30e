/*
 * Adapts a Kotlin function to an RxJava Consumer and passes each accepted value to it.
 */
package app.lambdas

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: (T?) -> Unit) : Consumer<T> {
    override fun accept(result: T) {
        function(result)
    }
}
