/*
 * Builds the order status screen from nested composable lambdas. dialogContent wraps buttonContent
 * in ThemedSurface, buttonContent runs AwanApp with scaffoldContent, and scaffoldContent draws
 * OrderStatusList filling the space on the swatchP background.
 */
package app.orderstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ColorPalette
import app.ui.theme.ThemedSurface
import com.teltatix.app.core.ui.presentation.components.AwanApp

/**
 * The snackbar state and padding passed in by the scaffold are ignored.
 */
private val scaffoldContent: @Composable (SnackbarHostState, PaddingValues) -> Unit = { _, _ ->
    OrderStatusList(modifier = Modifier.fillMaxSize().background(ColorPalette.swatchP))
}

private val buttonContent: @Composable () -> Unit = {
    AwanApp(
        components = scaffoldContent
    )
}

val dialogContent: @Composable () -> Unit = {
    ThemedSurface(content = buttonContent)
}
