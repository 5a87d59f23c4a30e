/*
 * A shared zero-argument callback whose invoke does nothing.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object EmptyCallback : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {}
}
