/*
 * Shows a horizontal strip of discounted SKU cards for one supplier, using state from a
 * Hilt-provided SkuDiscountViewModel. DiscountedSkus reads the view model's discountedSkus flow
 * and spinnerVisible LiveData. It asks for a fetch once orderId and supplierId are usable, and
 * passes a non-empty list to DiscountedSkuList. DiscountedSkuList draws a title, then a LazyRow of
 * DiscountedSkuItem cards, then one LoadMoreItem card. Each buy button and the trailing card call
 * the same onLoadMoreClick from the top, so no per-item SKU is passed back to the caller.
 */
package com.teltatix.app.home.dashboard.compose.discounts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import app.format.CurrencyFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.DiscountedPriceColor

@Composable
fun DiscountedSkus(
    modifier: Modifier = Modifier,
    viewModel: SkuDiscountViewModel = hiltViewModel(),
    orderId: Int? = null,
    supplierId: String = "",
    supplierName: String = "",
    onLoadMoreClick: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates are not gathered while the screen is in the background.
    val discountedSkus by viewModel.discountedSkus.collectAsStateWithLifecycle()
    // observeAsState yields null until the LiveData holds a value, which is why the check below
    // compares with true.
    val isLoading by viewModel.spinnerVisible.observeAsState()

    // Keying on the pair restarts the effect, cancelling any running one, whenever either id
    // changes, but not on plain recomposition; going from (5, "A") to (5, "B") fetches again.
    LaunchedEffect(key1 = Pair(orderId, supplierId)) {
        // A null order or an empty supplier id, which are the parameter defaults, skips the fetch,
        // so the list shows only what the view model already holds.
        if (orderId != null && supplierId.isNotEmpty()) {
            viewModel.fetchDiscountedSkus(orderId = orderId, supplierId = supplierId)
        }
    }

    // An empty list draws nothing, not even the title, so the whole section disappears instead of
    // showing an empty row.
    if (discountedSkus.isNotEmpty()) {

        DiscountedSkuList(
            supplierName = supplierName,
            discountedSkuList = discountedSkus.toImmutableList(),
            modifier = modifier,
            onLoadMoreClick = onLoadMoreClick
        )
    }

    // The progress bar is drawn below the list and apart from it, so it can appear together with
    // earlier results while a new fetch runs.
    if (isLoading == true) {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * The opt-in is required by testTagsAsResourceId, which is set below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DiscountedSkuList(
    supplierName: String,
    discountedSkuList: ImmutableList<SkuItemByNameResponse.DataItem>,
    modifier: Modifier = Modifier,
    onLoadMoreClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            // Exposes the test tags below as resource ids for UI tests
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            }
    ) {
        // supplierName is the format argument of the string resource; an empty name leaves that
        // slot blank.
        Text(
            text = stringResource(R.string.promo_barang_di, supplierName),
            modifier = Modifier
                .padding(16.dp)
                .testTag("discountedSkuListTitleText"),
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary)
        )
        // contentPadding, unlike modifier padding, lets cards scroll through the side insets,
        // while the first and last cards still rest 16dp from the edges.
        LazyRow(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        ) {
                // The index is ignored; every SKU card gets the same test tag and the same click
                // callback.
                itemsIndexed(discountedSkuList) { _, item ->
                    DiscountedSkuItem(
                        modifier = Modifier.testTag("discountedSkuItem0"),
                        sku = item,
                        onClick = onLoadMoreClick
                    )
                }
                // This is added exactly once after all SKU items, so the row always ends with the
                // load-more card.
                item {
                    LoadMoreItem(
                        modifier = Modifier.testTag("loadMoreItem"),
                        onClick = onLoadMoreClick
                    )
                }
        }
    }
}

/**
 * The 160 by 340 dp size matches DiscountedSkuItem, so the trailing card lines up with the SKU
 * cards in the row.
 */
@Composable
fun LoadMoreItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Passing onClick to Card makes the whole card clickable, unlike DiscountedSkuItem, where only
    // the button reacts.
    Card(
        modifier = modifier
            .width(160.dp)
            .height(340.dp),
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        content = ComposableSingletons.morePromosCardContent
    )
}

/**
 * The card itself takes no clicks; onClick is wired only to the buy button at the bottom.
 */
@Composable
fun DiscountedSkuItem(
    modifier: Modifier = Modifier,
    sku: SkuItemByNameResponse.DataItem = SkuItemByNameResponse.DataItem(),
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .width(160.dp)
            .height(340.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The model is null when skuImage is missing; the same placeholder drawable is shown
            // while loading and on failure.
            AsyncImage(
                model = sku.skuImage?.gcsUrl,
                contentDescription = null,
                placeholder = painterResource(R.drawable.ic_placeholder_sku),
                error = painterResource(R.drawable.ic_placeholder_sku),
                modifier = Modifier
                    .size(150.dp)
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
            // Setting minLines and maxLines both to 2 fixes the name block at two lines, so the
            // prices below line up across cards; longer names end in an ellipsis.
            BasicText(
                text = sku.name ?: "",
                modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                style = MaterialTheme.typography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The unit text is shown only when unitOfQty is present, so the fallback to an
                // empty string is never used.
                if (sku.unitOfQuantity?.unitOfQty != null) {
                    BasicText(
                        text = stringResource(
                            R.string.text_quantity_title,
                            sku.unitOfQuantity?.unitOfQty ?: ""
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 2,
                        minLines = 2,
                    )
                }
                // Visibility depends on limit, but the text shows maxDiscountedQty; when limit is
                // set and that count is null, the resource is formatted with an empty argument.
                if (sku.discountConfig?.limit != null) {
                    Text(
                        text = stringResource(
                            R.string.text_maks,
                            sku.discountConfig?.maxDiscountedQty?.toString() ?: ""
                        ),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // discountedPrice is passed unchanged to CurrencyFormatter for display.
            Text(
                text = CurrencyFormatter.format(sku.discountedPrice),
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .align(Alignment.Start),
                style = MaterialTheme.typography.labelLarge.copy(color = DiscountedPriceColor)
            )
            // The whole sku is handed over, and that composable picks the fields it needs for the
            // second price line.
            DiscountedPriceAndPercentageDiscountLayout(
                sku = sku,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
            // The padding comes after the 40dp height, so it sits inside that height and the
            // button content gets 36dp after the 4dp top padding.
            PrimaryButton(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 4.dp)
                    .testTag("buyButton"),
                onClick = onClick,
                content = ComposableSingletons.buyButtonContent
            )
        }
    }
}
