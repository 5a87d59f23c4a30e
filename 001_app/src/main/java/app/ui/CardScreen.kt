/*
 * Wraps the caller's content in a Surface with a 10 dp shadow and lays it out in a Column padded
 * by 10 dp.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Surface with shadow elevation wrapping a padded Column
 */
@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        shadowElevation = 10.dp
    ) {
        // The caller's modifier goes on the inner Column, not the Surface, so it applies inside
        // the shadowed area.
        Column(
            modifier = modifier.padding(10.dp),
            content = content
        )
    }
}
