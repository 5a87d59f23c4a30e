package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * A square card over the screen's top with a back button and the title (CommonToolbarContent).
 */
@Composable
fun CommonToolbar(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontWeight: FontWeight = FontWeight.Normal,
    onBackClick: () -> Unit = CommonToolbarNoOp.noOp,
) {
    Card(
        modifier = modifier.shadow(2.dp).fillMaxWidth().zIndex(1f),
        shape = RoundedCornerShape(0),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        content = CommonToolbarContent(onBackClick, title, color, fontWeight),
    )
}
