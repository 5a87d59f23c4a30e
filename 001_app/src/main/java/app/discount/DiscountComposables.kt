/*
 * Holds composable lambdas kept as values so they can be handed straight to content slots: the buy
 * button label, a card body with an arrow icon above the "see other promotions" text, and a
 * private preview that composes DiscountSection. DiscountCardContent passes primaryButtonContent
 * to PrimaryButton as its content.
 */
package app.discount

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

/**
 * Button content for the primary buy action.
 */
val primaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.beli)
    )
}

/**
 * Card content with an arrow icon above the "see other promotions" text.
 */
val cardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 8.dp)
    ) {
        // An empty description gives the icon no spoken label of its own; the 2dp padding inside
        // the 28dp size leaves a 24dp area for the drawing (28 − 2 × 2).
        Image(
            painter = painterResource(id = R.drawable.ic_right_circle),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .padding(2.dp)
        )

        // Placed 8dp below the icon and drawn in the theme's primary color.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.lihat_promo_lainnya),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Private preview body that composes DiscountSection with no arguments.
 */
private val previewContent: @Composable () -> Unit = {
    DiscountSection()
}
