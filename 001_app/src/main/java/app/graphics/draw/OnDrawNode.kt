package app.graphics.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class OnDrawNode(var onDraw: (DrawScope) -> Unit) : Modifier.Node(), DrawModifierNode {
    /**
     * Runs onDraw first and then the content, so whatever onDraw paints sits behind the node's
     * content.
     */
    override fun ContentDrawScope.draw() {
        onDraw(this)
        drawContent()
    }

    override fun onMeasureResultChanged() {}
}
