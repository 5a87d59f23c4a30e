/*
 * Keeps the toolbar's arguments as fields so that a composable function object can call
 * RegisterToolbar again with them.
 */
package com.teltatix.app.auth.register.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Re-invokes RegisterToolbar with the same arguments when its scope recomposes.
internal class RegisterToolbarRecompose(
    private val modifier: Modifier,
    private val title: String,
    private val color: Color,
    private val fontWeight: androidx.compose.ui.text.font.FontWeight,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match RegisterToolbar's
        // parameter order.
        RegisterToolbar(modifier, title, color, fontWeight, onBackClick)
    }
}
