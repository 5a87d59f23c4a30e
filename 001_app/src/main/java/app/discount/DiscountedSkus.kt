/*
 * Shows one supplier's discounted SKUs as a horizontal row of cards. DiscountedSkusContainer reads
 * the SKU list from the view model's uiState flow and a loading flag from its LiveData. It asks
 * the model to fetch once both supplier ids are present, and hands a non-empty list to
 * DiscountedSkus. DiscountedSkus draws a title, one fixed-size card per item and a trailing
 * load-more button of the same size. The same onClick goes to every card and to the button, so the
 * callback cannot tell which one was tapped.
 */
package app.discount

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Each card is a fixed 340×160 dp with an outline border. The item defaults to an empty DataItem
 * when none is passed.
 */
@Composable
fun DiscountedSkuItem(
    modifier: Modifier = Modifier,
    item: SkuItemByNameResponse.DataItem = SkuItemByNameResponse.DataItem(),
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .width(340.dp)
            .height(160.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        DiscountCardContent(item, onClick)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DiscountedSkus(
    supplierName: String,
    discountedSkuList: ImmutableList<SkuItemByNameResponse.DataItem>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Setting testTagsAsResourceId here lets UI automation see the test tags set below as resource
    // ids.
    Column(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .semantics { testTagsAsResourceId = true },
    ) {
        // The supplier name is passed as the format argument of the title string resource.
        Text(
            text = stringResource(R.string.promo_barang_di, supplierName),
            modifier = Modifier
                .padding(16.dp)
                .testTag("discountedSkuListTitleText"),
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary),
        )
        LazyRow(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            items(discountedSkuList) { item ->
                DiscountedSkuItem(
                    Modifier.testTag("discountedSkuItem0"),
                    item,
                    onClick = onClick,
                )
            }
            // This entry is added once, after all the SKU items. A list of 3 SKUs therefore gives
            // 4 entries in the row, with the button last.
            item {
                LoadMoreButton(
                    Modifier.testTag("loadMoreItem"),
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
fun DiscountedSkusContainer(
    modifier: Modifier = Modifier,
    model: SkuDiscountViewModel = hiltViewModel(),
    supplierId: Int? = null,
    supplierIdName: String = "",
    supplierName: String = "",
    onClick: () -> Unit = {},
) {
    // The flow is collected only while the lifecycle is at least STARTED.
    val skus by model.uiState.collectAsStateWithLifecycle()
    // The LiveData-backed state is null until the first value arrives. That is why the check below
    // compares against true.
    val loading by model.loadingLiveData.observeAsState()

    // Both ids form a single key, so a change in either restarts the fetch.
    LaunchedEffect(supplierId to supplierIdName) {
        // With the defaults (null id, empty id name), no fetch starts. Both values must be set.
        if (supplierId != null && supplierIdName.isNotEmpty()) {
            model.fetchDiscountedSkus(supplierId, supplierIdName)
        }
    }

    // An empty list draws nothing, including no title.
    if (skus.isNotEmpty()) {
        DiscountedSkus(
            supplierName = supplierName,
            discountedSkuList = skus.toImmutableList(),
            modifier = modifier,
            onClick = onClick,
        )
    }

    // This check is separate from the list check, so the spinner can show alongside an
    // already-loaded list.
    if (loading == true) {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun LoadMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The button uses the card's size and border, so it lines up with the SKU cards in the row.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(340.dp)
            .height(160.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) { Column(content = cardContent) }
}
