/*
 * Builds the toolbar's card content as a ColumnScope lambda: a padded, full-width row with a back
 * icon button that calls onBackClick, followed by the title text. Both children use the caller's
 * colour, and the title also uses the caller's font weight. The row's height is IntrinsicSize.Max,
 * so the row measures as tall as its tallest child, and its items are centred vertically. Each
 * child sets its own semantics with mergeDescendants false, so the button and the title stay
 * separate accessibility nodes.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.teltatix.app.R

// Card content of the toolbar: a back button followed by the title
internal fun CommonToolbarContent(
    onBackClick: () -> Unit,
    title: String,
    color: Color,
    fontWeight: FontWeight
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(8.dp)
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // The button always gets this fixed label, whatever the title is.
                        contentDescription = "Toolbar Back"
                    }
            ) {
                // The icon keeps its own separate description, "back".
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "back",
                    tint = color
                )
            }

            Text(
                text = title,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // This fixed description applies to the title node whatever title string
                        // is passed.
                        contentDescription = "Toolbar Title"
                    },
                color = color,
                fontWeight = fontWeight,
                style = MaterialTheme.typography.titleLarge
            )
        }
    )
}
