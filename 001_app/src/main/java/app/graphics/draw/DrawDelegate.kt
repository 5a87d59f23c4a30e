/*
 * Modifier element that draws into the ContentDrawScope it is given.
 */
package app.graphics.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface DrawDelegate : Modifier.Element {
    fun draw(scope: ContentDrawScope)
}
