/*
 * Draws one row: the SKU's sell price struck through, then a rounded badge with the discount
 * percentage. The price text is built with an Rp prefix, placing the minus sign before the prefix
 * for negative amounts. The percentage comes from a DiscountCalculatorImpl kept by remember across
 * recompositions, given the sell price and the discount rule, with 0.0 and an empty DiscountRule()
 * used when either is null.
 */
package app.discount

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import app.lambdas.DiscountCalculator
import app.lambdas.DiscountCalculatorImpl
import app.lambdas.FirebaseConstants

import com.teltatix.app.network.model.response.DiscountConfig
import com.teltatix.app.network.model.response.SkuItemByNameResponse

import kotlin.math.absoluteValue

import theme.DiscountBadgeColor
import theme.OriginalPriceColor

import app.mapper.TransactionUtils

/**
 * Called from DiscountCardContent with a full-width, padded modifier.
 */
@Composable
fun DiscountedPriceAndPercentageDiscountLayout(
    sku: SkuItemByNameResponse.DataItem,
    modifier: Modifier = Modifier
) {
    // Held from the first composition, so the badge has a calculated value at once.
    val discountCalculator: DiscountCalculator? = remember { DiscountCalculatorImpl(FirebaseConstants()) }
    // May be null; a null price is passed as is to formatAmount.
    val numAmount = sku.skuPrice?.sellPrice
    // Null counts as 0 and takes the non-negative branch; for -15000.0 the else branch yields
    // "-Rp" plus formatAmount(15000.0).
    val strAmount =
        if ((numAmount ?: 0.0) >= 0) "Rp" + TransactionUtils.formatAmount(numAmount)
        else "-Rp" + TransactionUtils.formatAmount(numAmount?.absoluteValue)

    // Vertical centering lines up the smaller badge with the price text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Original price, struck through
        Text(
            strAmount,
            style = MaterialTheme.typography.labelSmall.copy(
                color = OriginalPriceColor,
                textDecoration = TextDecoration.LineThrough
            )
        )
        // Badge background uses the theme's large shape and DiscountBadgeColor, spaced 4dp from
        // the price.
        Surface(
            modifier = Modifier.padding(horizontal = 4.dp),
            shape = MaterialTheme.shapes.large,
            color = DiscountBadgeColor
        ) {
            // Whatever calculateDiscount returns is turned into text with toString and suffixed
            // with "%".
            Text(
                discountCalculator?.calculateDiscount(
                    sku.skuPrice?.sellPrice ?: 0.0,
                    sku.discountConfig?.discountRule
                        ?: DiscountConfig.DiscountRule()
                ).toString() + "%",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                style = MaterialTheme.typography.labelSmall.copy(color = Color.White)
            )
        }
    }
}
