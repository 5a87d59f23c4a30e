/*
 * Draws one padded, full-width row holding an icon button and a styled title, as an object usable
 * wherever a ColumnScope content lambda is expected; all its inputs are fixed at construction.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.modifiers.cardRowStyle

// Card content: an icon button followed by the text in one row.
class LinkedTextCard(private val onClick: () -> Unit,
                     private val flags: Int,
                     private val text: String,
                     private val textColor: Color,
                     private val fontWeight: FontWeight): @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // cardRowStyle and the full width apply inside the 8 dp outer padding, because modifiers
        // act in chain order.
        Row(
            Modifier.padding(8.dp).cardRowStyle().fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the icon is clickable; tapping the text does nothing.
            IconButton(
                onClick = onClick
            ) {
                // The icon takes the same color as the text, and flags is passed straight through
                // to linkIcon.
                linkIcon(flags, textColor)
            }
            Text(
                text = text,
                color = textColor,
                fontWeight = fontWeight,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

}
