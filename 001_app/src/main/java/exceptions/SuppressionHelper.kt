/*
 * Attaches one throwable to another as suppressed through a Throwable method found by reflection,
 * and supplies a default mx.b_2 strategy object; the lookup runs once, when the holder's companion
 * is initialized.
 */
package exceptions

import java.lang.reflect.Method
import mx.c_2

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createSuppressionStrategy(): c_2 = mx.b_2()

    class SuppressedMethodHolder {

        companion object {
            /**
             * This is null when Throwable has no public addSuppressed(Throwable), and the safe
             * call then makes addSuppressed do nothing.
             */
            @JvmField
            val addSuppressedMethod: Method? = Throwable::class.java.methods.find { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
            }

            init {
                // The result of this lookup is not kept.
                Throwable::class.java.methods.find { method -> method.name == "getSuppressed" }
            }
        }
    }
}
