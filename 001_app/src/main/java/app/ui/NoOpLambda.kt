/*
 * A single shared callback that takes no arguments and does nothing when invoked.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoOpLambda : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
    }
}
