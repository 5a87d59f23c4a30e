package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import l0.o1_2
import l0.p1_2
import z.c1_2
import z.l1_2

object GradientSurface {
    /**
     * Render an outlined clickable container shaped by the theme's shapes.
     *
     * The border is 1dp wide and drawn with the brush of the default outlined border,
     * and the container color is taken from the theme's color scheme.
     *
     * @param modifier Modifier to be applied to the container
     * @param onClick Callback for click events, defaults to no-op
     * @param enabled Whether the container is enabled, defaults to true
     * @param contentPadding The padding around the content, defaults to the default content padding
     * @param content The content to be displayed inside the container
     */
    @JvmStatic
    @Composable
    fun renderGradientSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = { },
        enabled: Boolean = true,
        contentPadding: c1_2 = l0.b_2.a,
        content: @Composable (l1_2) -> Unit
    ) {
        val brush = l0.b_2.b().b
        // The width is fixed at 1dp here; only the brush is taken from the default border.
        val brushPair = w.p_2(
            1.dp,
            brush,
        )
        // Both local casts throw if the current values are other types, and the container color is
        // resolved again on each composition.
        l0.i_2.b(
            onClick,
            modifier,
            enabled,
            (p1_2.a_5.current as o1_2).b,
            l0.b_2.c((l0.t_2.a_5.current as l0.s_2).u()),
            border = brushPair,
            contentPadding = contentPadding,
            content = content
        )
    }
}
