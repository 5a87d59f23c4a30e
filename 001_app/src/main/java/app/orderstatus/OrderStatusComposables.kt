package app.orderstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ColorPalette
import app.ui.theme.ThemedSurface
import app.ui.AwanApp
import l0.y1_2
import z.c1_2

/**
 * The scaffold body is the order status list over the swatchP background.
 */
private val scaffoldContent: @Composable y1_2.(c1_2) -> Unit = {
    OrderStatusList(modifier = Modifier.c().background(ColorPalette.swatchP))
}

private val buttonContent: @Composable () -> Unit = {
    AwanApp(
        content = scaffoldContent
    )
}

/**
 * Public entry point: ThemedSurface wraps AwanApp, which hosts the order status list.
 */
val dialogContent: @Composable () -> Unit = {
    ThemedSurface(content = buttonContent)
}
