/*
 * Semantics block that sets the content description "Toolbar Title" on any node it is applied to.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ToolbarTitleSemantics2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Toolbar Title"
    }
}
