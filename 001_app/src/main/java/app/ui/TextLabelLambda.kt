/*
 * Composable function object that draws the stored text in the stored colour with 6 dp padding and
 * body-medium style, unless the composer reports it can skip.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TextLabelLambda(
    private val changed: Int,
    private val color: Color,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing changed since the last composition: skip the group
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(6.dp),
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
