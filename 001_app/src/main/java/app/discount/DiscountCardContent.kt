/*
 * Builds the body of a discount product card as a Compose column extension, reading every value
 * from one SKU item and holding no state of its own. The column stacks, in order, a remote image,
 * a divider, the name, a row with the quantity unit and the maximum discounted quantity, the
 * discounted price, then the struck-through original price with its percentage badge (delegated to
 * DiscountedPriceAndPercentageDiscountLayout), and finally a buy button. Only the buy button
 * reaches outside the card, by calling onBuyClick when pressed.
 */
package app.discount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse

import com.teltatix.app.core.ui.presentation.components.PrimaryButton

import formatting.formatPrice

import image.RemoteImage

import theme.DiscountedPriceColor

import widgets.SeparatorLine

/**
 * Card content for a discounted SKU: image, name, quantity info, prices and buy button.
 */
@Composable
fun ColumnScope.DiscountCardContent(
    skuItem: SkuItemByNameResponse.DataItem,
    onBuyClick: () -> Unit,
) {
    // Fills all the space the parent gives and centers children horizontally, so text rows that
    // should start at the left opt out with align(Alignment.Start).
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Product image
        RemoteImage(
            skuItem.skuImage?.gcsUrl,
            Modifier.size(150.dp),
            painterResource(R.drawable.ic_placeholder_sku),
            painterResource(R.drawable.ic_placeholder_sku)
        )
        // Full-width divider between the image and the product name.
        SeparatorLine(modifier = Modifier.fillMaxWidth(), thickness = 1)
        // A null name becomes an empty string, and minLines = maxLines = 2 always reserves exactly
        // two lines, so cards with short and long names keep the same height and longer names are
        // cut with an ellipsis.
        BasicText(
            text = skuItem.name ?: "",
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                .fillMaxWidth()
                .align(Alignment.Start),
            style = MaterialTheme.typography.labelLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2
        )
        // SpaceBetween pushes the quantity text to the start and the maximum text to the end; when
        // only one of them is shown it sits at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The quantity line is composed only when a unit value exists.
            if (skuItem.unitOfQuantity?.unitOfQty != null) {
                // Two reserved lines keep this row's height steady, like the name above.
                BasicText(
                    text = stringResource(
                        R.string.text_quantity_title,
                        skuItem.unitOfQuantity?.unitOfQty ?: ""
                    ),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    minLines = 2
                )
            }

            // The gate checks discountConfig.limit while the text shows maxDiscountedQty, so a set
            // limit with a null maxDiscountedQty formats the string with an empty argument.
            if (skuItem.discountConfig?.limit != null) {
                // End alignment and ellipsis keep the maximum text flush right and on its allotted
                // width.
                Text(
                    stringResource(
                        R.string.text_maks,
                        skuItem.discountConfig?.maxDiscountedQty?.toString() ?: ""
                    ),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Discounted price, formatted by formatPrice and drawn in DiscountedPriceColor,
        // left-aligned under the row.
        Text(
            formatPrice(skuItem.discountedPrice),
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .align(Alignment.Start),
            style = MaterialTheme.typography.labelLarge.copy(color = DiscountedPriceColor)
        )
        // Receives the whole SKU item and a full-width padded modifier and draws the original
        // price plus the discount badge.
        DiscountedPriceAndPercentageDiscountLayout(
            skuItem,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )

        // Buy button
        PrimaryButton(
            Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 4.dp)
                .testTag("buyButton"),
            onBuyClick,
            content = primaryButtonContent
        )
    }
}
