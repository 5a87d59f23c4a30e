/*
 * Renders a horizontal row of recommended SKU cards, all sized to the shared 150 by 260 dp card
 * dimensions. Recommendations reads items, metadata and the loading flag from
 * RecommendationViewModel, and asks it to fetch once both a store id and a supplier id are known.
 * It passes the list to SupplierRecommendationRow, which lays out a header card, one SkuItemCard
 * per item and a trailing AddMoreRecommendationCard. Row callbacks get only the item, and
 * Recommendations adds the current metadata before calling its own callbacks. A progress bar is
 * emitted after the row whenever loading is true.
 */
package app.di6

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Shared by the placeholder, the SKU card and the header so every card in the row lines up at the
 * same size.
 */
private val RECOMMENDATION_CARD_WIDTH = 150.dp
private val RECOMMENDATION_CARD_HEIGHT = 260.dp

/**
 * Clickable, bordered card with the fixed recommendation card size.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RecommendationPlaceholder(
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
) {
    // Remembered so the same interaction source survives recomposition, and the Card keeps
    // tracking its press and hover state across redraws.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        onClick = onTap,
        modifier = modifier
            .width(RECOMMENDATION_CARD_WIDTH)
            .height(RECOMMENDATION_CARD_HEIGHT),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        interactionSource = interactionSource,
    ) {
        RecommendationIcon()
    }
}

/**
 * Bordered, clickable card showing a single recommended SKU.
 */
@Composable
internal fun SkuItemCard(
    sku: SkuItemByNameResponse.DataItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The clickable modifier comes after the size modifiers, so the whole 150 by 260 dp area
    // reacts to taps.
    Surface(
        modifier = modifier
            .width(RECOMMENDATION_CARD_WIDTH)
            .height(RECOMMENDATION_CARD_HEIGHT)
            .clickable { onClick() },
        contentColor = MaterialTheme.colorScheme.onSurface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        SkuItemCardWrapper(item = sku)
    }
}

/**
 * Leading card of the recommendation row: an image with a background strip and the description text.
 */
@Composable
internal fun RecommendationHeader(modifier: Modifier = Modifier) {
    // Box draws its children in order, so the bottom strip paints over the full image and the text
    // paints over both.
    Box(
        modifier = modifier
            .width(RECOMMENDATION_CARD_WIDTH)
            .height(RECOMMENDATION_CARD_HEIGHT)
    ) {
        Image(
            painter = painterResource(id = R.drawable.recommendation_prefix),
            contentDescription = "Recommendation image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )
        // The strip is 140 dp tall, pinned to the bottom and cropped to fill, which gives the
        // description text a backdrop.
        Image(
            painter = painterResource(id = R.drawable.recommendation_prefix_background),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(140.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = stringResource(id = R.string.recommendation_description),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp),
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Loads the supplier's recommendations and shows them in a row, plus a progress bar while loading.
 */
@Composable
internal fun Recommendations(
    modifier: Modifier = Modifier,
    viewModel: RecommendationViewModel = hiltViewModel(),
    storeId: Int? = null,
    supplierId: String = "",
    supplierName: String = "",
    onItemClick: (SkuItemByNameResponse.DataItem, SkuItemByNameResponse.Metadata?) -> Unit = { _, _ ->
    },
    onItemSecondaryClick: (SkuItemByNameResponse.DataItem, SkuItemByNameResponse.Metadata?) -> Unit = { _, _ ->
    },
) {

    // Both flows are collected only while the lifecycle is at least STARTED. The loading LiveData
    // yields null until its first value, which is why the check below compares with true.
    val recommendations by viewModel.items.collectAsStateWithLifecycle()
    val metadata by viewModel.metadata.collectAsStateWithLifecycle()
    val loading by viewModel.isLoading.observeAsState()

    // The pair is the key, so the effect restarts only when either value changes. For example,
    // moving from (5, "A") to (5, "B") cancels the old block and fetches for supplier "B". An
    // equal pair on recomposition does not fetch again.
    LaunchedEffect(storeId to supplierId) {
        // With the defaults, null and "", no request is made. Both values must be set first.
        if (storeId != null && supplierId.isNotEmpty()) {
            viewModel.fetchSupplierRecommendations(storeId, supplierId)
        }
    }

    // The row is left out while the list is empty, so during the first load only the progress bar
    // shows.
    if (recommendations.isNotEmpty()) {
        // The lambdas read the delegated metadata state when they run, so each click is paired
        // with the metadata current at that moment.
        SupplierRecommendationRow(
            modifier = modifier,
            recommendations = recommendations.toImmutableList(),
            storeName = supplierName,
            onItemClick = { item -> onItemClick(item, metadata) },
            onItemRemove = { item -> onItemSecondaryClick(item, metadata) },
        )
    }

    if (loading == true) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Lays out a title with the store name, then a lazy row with the header first, one card per
 * recommendation, and a closing card.
 */
@Composable
internal fun SupplierRecommendationRow(
    modifier: Modifier = Modifier,
    recommendations: ImmutableList<SkuItemByNameResponse.DataItem> = persistentListOf(),
    storeName: String = "",
    onItemClick: (SkuItemByNameResponse.DataItem) -> Unit = { _ -> },
    onItemRemove: (SkuItemByNameResponse.DataItem) -> Unit = { _ -> },
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.sku_recommendations_by_supplier, storeName),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleSmall,
        )

        // The content padding is asymmetric: 8 dp at the start, 16 dp at the end, and 12 dp
        // between cards.
        LazyRow(
            modifier = Modifier.padding(bottom = 16.dp),
            contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                RecommendationHeader()
            }

            // No key is given, so items are identified by their position in the list.
            items(recommendations) { item ->
                SkuItemCard(
                    sku = item,
                    onClick = { onItemClick(item) },
                )
            }

            item {
                // onItemRemove is passed through as this card's click handler.
                AddMoreRecommendationCard(onClick = onItemRemove)
            }
        }
    }
}
