/*
 * Defines composable lambdas stored as top-level values, each passed where a slot of the matching
 * receiver scope is expected. One is a lazy-list item, one is a card's column body, and one is a
 * scope-free preview. The card body draws a full-height column, centred vertically, that stacks an
 * icon above a primary-coloured label. The item and preview lambdas delegate to
 * OtherRecommendationsCard and to RecommendationSection with its default arguments.
 */
package com.teltatix.app.home.dashboard.compose.recommendation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

// Lazy list item showing the card that leads to the other recommendations
internal val otherRecommendationsItem: @Composable LazyItemScope.() -> Unit = {
    OtherRecommendationsCard()
}

// Card content: arrow icon above the "see other recommendations" label
internal val otherRecommendationsCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 16.dp, top = 8.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Size is applied before padding, so the 28dp box keeps 2dp of inset on each side and the
        // drawable paints in 24dp.
        Image(
            painter = painterResource(R.drawable.ic_right_circle),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .padding(2.dp)
        )
        // The 8dp top padding spaces the label from the icon, and the column's Center arrangement
        // keeps both centred as one group.
        Text(
            text = stringResource(R.string.lihat_rekomendasi_lainnya),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

// Preview content of the recommendation section with its default arguments
internal val recommendationPreviewContent: @Composable () -> Unit = {
    RecommendationSection()
}
