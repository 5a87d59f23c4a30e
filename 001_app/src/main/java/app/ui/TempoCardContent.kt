/*
 * Toolbar row with a back-arrow button followed by a title, both drawn in the same color. Tapping
 * the arrow calls onClick. Each element gets its own semantics block, and the title's block is
 * ToolbarTitleSemantics.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.TempoCardContent(
    onClick: () -> Unit,
    text: String,
    color: Color,
    fontWeight: FontWeight?
) {
    // Padding comes first in the chain, so it sits outside whatever toolbarContentStyle adds.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .toolbarContentStyle()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { onClick() },
            modifier = Modifier.semantics(properties = IconButtonSemantics)
        ) {
            // The icon has no content description, so any label for the button comes from
            // IconButtonSemantics on the IconButton.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = color)
        }
        // A null fontWeight leaves the weight from the titleSmall style.
        Text(
            text = text,
            modifier = Modifier.semantics(properties = ToolbarTitleSemantics),
            color = color,
            fontWeight = fontWeight,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
