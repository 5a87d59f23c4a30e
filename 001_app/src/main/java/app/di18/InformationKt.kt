/*
 * Shows a horizontal strip of promo images fetched through InformationViewModel, with a title and
 * a see-all link. Information collects the model's promo list and loading flag as Compose state,
 * starts fetchInformation, and hands a non-empty list to PromoSection, which lays out the header
 * row and a LazyRow of PromoItem cards. Clicks travel back up through callbacks: a card reports
 * its promo id through onItemClick and the header link calls onViewAll, so the caller decides what
 * happens next. A progress bar is drawn under the section while loading is true.
 */
package app.di18

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.information.InformationViewModel
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse.PromoMeta
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun Information(
    modifier:Modifier = Modifier,
    model:InformationViewModel = viewModel(),
    onItemClick:(String) -> Unit = {},
    onViewAll:() -> Unit = {}
) {
    // Reading the StateFlow values here makes this composable recompose whenever the model
    // publishes a new list or loading flag.
    val promos = model.state.collectAsState().value
    val loading = model.loading.collectAsState().value
    // The Unit key runs the fetch once when Information enters composition, not on every
    // recomposition, and again only if it leaves and re-enters.
    LaunchedEffect(Unit) {
        model.fetchInformation()
    }
    // With an empty list the whole section, title and see-all link included, is left out rather
    // than shown empty.
    if (promos.isNotEmpty()) {
        PromoSection(modifier, promos.toImmutableList(), onItemClick = onItemClick,
            onViewAll = onViewAll)
    }
    // The comparison with true shows the bar only when the flag is exactly true.
    if (loading == true) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun PromoItem(
    modifier:Modifier = Modifier,
    meta:PromoMeta = PromoMeta(),
    onItemClick:(String) -> Unit = {}
) {
    // A promo with a null id still reacts to clicks but reports an empty string.
    Card(modifier = modifier.clickable { onItemClick(meta.id ?: "") }) {
        // The same placeholder drawable covers both the in-flight load and a failed load, and
        // every card keeps a fixed 280 by 123 dp size.
        AsyncImage(
            model = meta.image,
            contentDescription = null,
            placeholder = painterResource(id = com.teltatix.app.R.drawable.ic_image_placeholder),
            error = painterResource(id = com.teltatix.app.R.drawable.ic_image_placeholder),
            modifier = Modifier
                .height(123.dp)
                .width(280.dp)
                .background(color = MaterialTheme.colors.surface)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromoSection(
    modifier:Modifier = Modifier,
    items:ImmutableList<PromoMeta> = persistentListOf(),
    onItemClick:(String) -> Unit = {},
    onViewAll:() -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .padding(top = 8.dp)
            // exposes the test tags below as resource ids
            .semantics { testTagsAsResourceId = true }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.info_dan_promo),
                modifier = Modifier.testTag("informationTitleText"),
                style = MaterialTheme.typography.h6
            )
            Text(
                text = stringResource(id = R.string.text_see_all),
                modifier = Modifier
                    .clickable { onViewAll() }
                    .testTag("viewAllInformationText"),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }
        LazyRow(
            contentPadding = PaddingValues(16.dp),
        ) {
            // Items are built by position, so test tags run informationItem0, informationItem1 and
            // so on in list order.
            items(
                count = items.size
            ) { i ->
                PromoItem(
                    modifier = Modifier.testTag("informationItem" + i),
                    meta = items[i],
                    onItemClick = onItemClick
                )
            }
        }
    }
}
