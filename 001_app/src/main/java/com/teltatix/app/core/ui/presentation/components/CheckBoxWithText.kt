/*
 * Shows a checkbox beside a label in a vertically centred row, with the checked state held by the
 * caller.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CheckBoxWithText(
     modifier: Modifier = Modifier,
     text: String = "Saya dibantu oleh sales",
     isChecked: Boolean = false,
     onCheckChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A click only reports the new value to onCheckChange; the box changes only when the
        // caller passes it back as isChecked.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckChange
        )
        Text(
            text = text
        )
    }
}
