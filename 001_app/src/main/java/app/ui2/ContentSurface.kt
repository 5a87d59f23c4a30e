package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l0.o1_2
import l0.p1_2
import z.c1_2
import z.l1_2

/**
 * A clickable container shaped by the theme's shapes.
 *
 * @param modifier Modifier to be applied to the container
 * @param onClick Callback for click events, defaults to no-op
 * @param enabled Whether the container is enabled, defaults to true
 * @param contentPadding The padding around the content, defaults to the default content padding
 * @param content The content to be displayed inside the container
 */
object ContentSurface {
    @JvmStatic
    @Composable
    fun renderSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = { },
        enabled: Boolean = true,
        contentPadding: c1_2 = l0.b_2.a,
        content: @Composable (l1_2) -> Unit
    ) {
        // The cast to o1_2 throws if the current value of this local is another type; the shape is
        // read again on each composition.
        l0.i_2.a(
            onClick,
            modifier,
            enabled,
            (p1_2.a_5.current as o1_2).b,
            contentPadding = contentPadding,
            content = content
        )
    }
}
