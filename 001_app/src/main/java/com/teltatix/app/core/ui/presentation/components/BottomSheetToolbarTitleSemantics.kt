/*
 * Stateless semantics block that sets the fixed content description "Toolbar Title", giving the
 * toolbar title a stable accessibility label.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object BottomSheetToolbarTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Toolbar Title"
    }
}
