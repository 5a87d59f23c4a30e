/*
 * Shows a checkbox and its label in one row. The row keeps no state: it shows `checked` as given
 * and reports each tap through onCheckedChange.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun renderAssistedBySales(modifier: Modifier = Modifier, text: String = "Saya dibantu oleh sales", checked: Boolean = false, onCheckedChange: (Boolean) -> Unit = {}) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // With the default no-op callback the box never changes, because only the caller can pass
        // a new checked value.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = text)
    }
}
