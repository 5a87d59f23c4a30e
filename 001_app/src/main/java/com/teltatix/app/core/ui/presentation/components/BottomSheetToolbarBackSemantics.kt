/*
 * Stateless semantics block that sets the fixed content description "Toolbar Back"; being an
 * object, one instance serves every caller.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object BottomSheetToolbarBackSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Toolbar Back"
    }
}
