package com.teltatix.app.auth.register.component

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The register screens' top bar: a card holding a back button and the title.
 */
@Composable
fun RegisterToolbar(
    modifier: Modifier = Modifier,
    title: String,
    color: Color,
    fontWeight: FontWeight,
    onBackClick: () -> Unit = RegisterToolbarNoOpClick,
) {
    val content = RegisterToolbarContent(onBackClick, title, color, fontWeight)
    Card(modifier = modifier) { content(this) }
}
