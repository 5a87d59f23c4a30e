/*
 * Lays out content in a padded column on a surface with a 10.dp shadow.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ButtonContainerWithShadow(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        shadowElevation = 10.dp
    ) {
        // The caller's modifier goes on this column, not on the Surface, so size modifiers shape
        // the inner column.
        Column(
            modifier = modifier.padding(10.dp)
        ) {
            content()
        }
    }
}
