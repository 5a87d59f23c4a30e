/*
 * Holds composable lambdas as values of one object, so each lambda is created once and the same
 * instance is reused wherever it is passed. They cover a preview of the discounted items, the buy
 * button label and the content of the card that leads to more promos.
 */
package com.teltatix.app.home.dashboard.compose.discounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

object ComposableSingletons {
    /**
     * Calls DiscountedSkus with no arguments.
     */
    val discountedSkusPreview: @Composable () -> Unit = {
        DiscountedSkus()
    }

    // Label of the buy button
    val buyButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.beli))
    }

    // Card that leads to the remaining promos
    val morePromosCardContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 8.dp)) {
            // The 2dp padding inside the 28dp size leaves 24dp for the icon itself.
            Image(
                painter = painterResource(R.drawable.ic_right_circle),
                contentDescription = "",
                modifier = Modifier.size(28.dp).padding(2.dp)
            )
            // The 8dp top padding separates the label from the icon above it.
            Text(
                text = stringResource(R.string.lihat_promo_lainnya),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
