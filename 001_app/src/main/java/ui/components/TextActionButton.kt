/*
 * Draws a full-width rounded button with centered text inside a column, with fixed spacers above
 * and below it and an optional divider between the top spacers. Callers choose the text color and
 * the click action, and the button colors come from the shared palette.
 */
package ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun TextActionButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onPrimary,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        // With showDivider false, the two 16dp spacers stack and leave 32dp of space above the
        // button.
        if(showDivider) {
            Divider(
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Horizontal padding insets the button 16dp from each side while it still fills the
        // remaining width.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ColorPalette.defaultButtonColors()
        ) {
            Text(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
        // The trailing spacer keeps 16dp of space below the button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
