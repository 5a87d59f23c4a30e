/*
 * Shows a SKU's sell price next to a small tag holding its discount percentage. The percentage
 * comes from a DiscountCalculatorImpl that a produceState producer builds after the first
 * composition. Until then the tag holds only the percent sign. The sell price and the SKU's
 * discount rule are passed to the calculator, with fallbacks when either is missing.
 */
package com.teltatix.app.home.dashboard.compose.discounts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltatix.app.network.model.response.DiscountConfig
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import app.format.formatPlusRp
import app.lambdas.DiscountCalculator
import app.lambdas.DiscountCalculatorImpl
import app.lambdas.FirebaseConstants
import theme.tagStatusColor_darkSurface
import theme.ecommerceError_Default
import theme.tagStatusColor_lightSurface

/**
 * The sku supplies both the price text and the discount inputs; modifier is applied only to the
 * outer Row, not to the tag.
 */
@Composable
fun DiscountedPriceAndPercentageDiscountLayout(
    sku: DataItem,
    modifier: Modifier = Modifier,
) {
    // The calculator is created asynchronously; it stays null until the producer has run.
    val discountCalculator by produceState<DiscountCalculator?>(initialValue = null) {
        // produceState has no keys, so this producer runs once while the composable stays in
        // composition; a changed sku still gets a fresh percentage because calculateDiscount runs
        // on each recomposition.
        value = DiscountCalculatorImpl(FirebaseConstants)
    }

    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // The formatter takes a nullable price, so a missing skuPrice shows as Rp 0.
        Text(
            text = sku.skuPrice?.sellPrice.formatPlusRp(),
            style = MaterialTheme.typography.labelMedium.copy(color = ecommerceError_Default, fontWeight = FontWeight.Bold)
        )

        // The tag sits 4dp from the price text on each side and uses the theme's small shape with
        // the light tag color.
        Surface(
            modifier = Modifier
                .padding(horizontal = 4.dp),
            shape = MaterialTheme.shapes.small,
            color = tagStatusColor_lightSurface
        ) {
            Text(
                text = buildString {
                    // A missing price or rule falls back to 0.0 or a default DiscountRule, so
                    // calculateDiscount always gets arguments once the calculator exists.
                    append(
                        discountCalculator
                            ?.calculateDiscount(
                                sku.skuPrice?.sellPrice ?: 0.0,
                                sku.discountConfig?.discountRule
                                    ?: DiscountConfig.DiscountRule()
                            ) ?: ""
                    )
                    // The percent sign is appended in every case, so before the calculator exists
                    // the tag reads just "%"; a result that prints as 20 gives "20%".
                    append('%')
                },
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = tagStatusColor_darkSurface
                )
            )
        }
    }
}
