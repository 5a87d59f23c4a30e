/*
 * Shows a horizontal strip of recommended SKUs for one supplier. The stateful Recommendations
 * overload reads the SKU list, the recommendation metadata and a loading flag from
 * RecommendationViewModel. It asks the view model to fetch once both an order id and a supplier id
 * are known, then passes the list to the stateless overload. The stateless overload builds a
 * LazyRow with a decorative prefix tile, one RecommendationItem per SKU and a trailing
 * LoadMoreItem. Clicks coming up from the stateless layer get the current metadata attached before
 * they reach the caller. All three tile composables use the same 150 by 260 dp size, so the row
 * stays uniform.
 */
package com.teltatix.app.home.dashboard.compose.recommendation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.format.formatPlusRp
import coil.compose.AsyncImage

import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.discounts.DiscountedPriceAndPercentageDiscountLayout
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse.Metadata

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The load-more tile at the end of the row, sized to match the SKU tiles so it lines up with them.
 * The whole card is the click target, and the icon and label sit centred both ways.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadMoreItem(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Card(
        onClick = onClick,
        modifier = modifier
            .width(150.dp)
            .height(260.dp),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        interactionSource = remember { MutableInteractionSource() }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = "Load more recommended sku",
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(id = R.string.load_more),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * One SKU tile: a 150 dp square image on top, then a two-line name, then the price block.
 * SpaceEvenly shares the leftover of the fixed 260 dp height between the upper and lower inner
 * columns.
 */
@Composable
fun RecommendationItem(
    sku: DataItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier
            .width(150.dp)
            .height(260.dp)
            .clickable { onClick() },
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        contentColor = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier.height(260.dp),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Column {
                // The image URL comes from the optional skuImage, so the model can be null. The
                // same placeholder drawable is shown while the image loads and if loading fails.
                AsyncImage(
                    modifier = Modifier.size(150.dp),
                    contentScale = ContentScale.Crop,
                    model = sku.skuImage?.gcsUrl,
                    placeholder = painterResource(id = R.drawable.ic_placeholder_sku),
                    error = painterResource(id = R.drawable.ic_placeholder_sku),
                    contentDescription = null
                )
                Divider(modifier = Modifier.fillMaxWidth())
                // With both minLines and maxLines set to 2, every name block is exactly two lines
                // tall. This keeps the prices at the same height across tiles. A one-word name
                // still takes two lines, and a long name is cut with an ellipsis. A null name is
                // shown as an empty string.
                BasicText(
                    text = sku.name ?: "",
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
            }

            Column(
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // The headline price is always discountedPrice. Only its colour depends on
                // isDiscounted: the error colour when discounted, the primary colour otherwise.
                Text(
                    text = sku.discountedPrice.formatPlusRp(),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = if (sku.isDiscounted) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.primary}
                    ),
                )
                // The extra line, drawn by DiscountedPriceAndPercentageDiscountLayout with this
                // sku, appears only for discounted SKUs. Tiles without a discount therefore have a
                // shorter lower column.
                if (sku.isDiscounted) {
                    DiscountedPriceAndPercentageDiscountLayout(
                        sku = sku,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * A decorative first tile with no click action. Box draws its children in order, so the text is
 * painted over the bottom image, which is painted over the full-size background.
 */
@Composable
fun RecommendationPrefixItem(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .width(150.dp)
            .height(260.dp)
    ) {
        Image(
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth,
            painter = painterResource(id = R.drawable.recommendation_prefix),
            contentDescription = "Recommendation image",
        )
        // This image is pinned to the bottom 140 dp and cropped. It gives the description text
        // below a backdrop.
        Image(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(140.dp),
            contentScale = ContentScale.Crop,
            contentDescription = "",
            painter = painterResource(id = R.drawable.recommendation_prefix_background)
        )
        Text(text = stringResource(id = R.string.recommendation_description),
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp),
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }

}

/**
 * The stateful entry point. It owns the view-model wiring and adds the metadata to each click
 * before handing off to the stateless overload.
 */
@Composable
fun Recommendations(
    modifier: Modifier = Modifier,
    viewModel: RecommendationViewModel = hiltViewModel(),
    orderId: Int? = null,
    supplierId: String = "",
    supplierName: String = "",
    onSkuClick: (sku: DataItem, origin: Metadata?) -> Unit = { _, _ -> },
    onLoadMoreClick: (sku: DataItem, origin: Metadata?) -> Unit = { _, _ -> }
) {

    // The list and metadata are flows collected with lifecycle awareness, while the loading flag
    // comes from LiveData. Because the loading state is kept as a State object, its value is read
    // through .value further down.
    val recommendedSkuList by viewModel.recommendation.collectAsStateWithLifecycle()
    val metadata by viewModel.recommendationMetadata.collectAsStateWithLifecycle()
    val loadingState = viewModel.loadingLiveData.observeAsState()
    LaunchedEffect(key1 = orderId to supplierId) {
        // Restarts whenever the order or the supplier changes
        if (orderId != null && supplierId.isNotEmpty()) {
            viewModel.fetchRecommendations(orderId, supplierId)
        }
    }
    // While the list is empty the whole strip, title included, is left out. The progress bar below
    // is decided on its own, so a load can show just the bar.
    if (recommendedSkuList.isNotEmpty()) {
        Recommendations(
            modifier = modifier,
            recommendedSkuList = recommendedSkuList.toImmutableList(),
            supplierName = supplierName,
            onSkuClick = {
                onSkuClick(it, metadata)
            },
            onLoadMoreClick = {
                onLoadMoreClick(it, metadata)
            }
        )
    }
    // Only an explicit true shows the bar. A null value, before the LiveData has emitted, counts
    // as not loading.
    if (loadingState.value == true) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The stateless layout, driven only by its parameters. Every parameter has a default, so it can be
 * called with no arguments and then shows an empty row.
 */
@Composable
fun Recommendations(
    modifier: Modifier = Modifier,
    recommendedSkuList: ImmutableList<DataItem> = persistentListOf(),
    supplierName: String = "",
    onSkuClick: (sku: DataItem) -> Unit = { _ -> },
    onLoadMoreClick: (sku: DataItem) -> Unit = { _ -> },
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The supplier name is formatted into the title string. With the default empty name, that
        // slot in the title is blank.
        Text(
            text = stringResource(id = R.string.sku_recommendations_by_supplier, supplierName),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleSmall
        )
        LazyRow(
            modifier = Modifier.padding(bottom = 16.dp),
            contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Item order in the row is fixed: the prefix tile, then the SKUs in list order, then
            // the load-more tile.
            item { RecommendationPrefixItem() }
            itemsIndexed(recommendedSkuList) { _, item ->
                RecommendationItem(sku = item) { onSkuClick(item) }
            }
            // The load-more tile passes a newly built default DataItem to onLoadMoreClick, not any
            // SKU from the list. Upstream, that empty item is paired with the current metadata.
            item { LoadMoreItem { onLoadMoreClick(DataItem()) } }
        }
    }
}
