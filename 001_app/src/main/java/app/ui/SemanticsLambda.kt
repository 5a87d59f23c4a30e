/*
 * A singleton semantics lambda that passes each receiver on to x1.z_2.a.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        x1.z_2.a(receiver)
    }
}
