/*
 * Passes the whole ContentDrawScope to onDraw without calling drawContent itself, so content
 * appears only if onDraw draws it.
 */
package app.graphics.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class SimpleOnDrawNode(var onDraw: (ContentDrawScope) -> Unit) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        onDraw(this)
    }

    override fun onMeasureResultChanged() {}
}
