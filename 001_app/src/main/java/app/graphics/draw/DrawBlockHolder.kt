/*
 * Mutable box for a content-draw lambda, so the block can be swapped.
 */
package app.graphics.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawBlockHolder(var block: (ContentDrawScope) -> Unit)
