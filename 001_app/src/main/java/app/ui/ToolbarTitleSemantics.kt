/*
 * Semantics block that sets the node's content description to a fixed English string; it is
 * applied to toolbar titles through Modifier.semantics.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ToolbarTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Toolbar Title"
    }
}
