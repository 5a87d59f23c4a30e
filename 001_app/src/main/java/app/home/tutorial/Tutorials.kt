/*
 * Shows a titled, horizontally scrolling row of tutorial banner images backed by a view model.
 * Tutorials reads the view model's list state and loading flag and asks it to fetch tutorials when
 * it first enters composition. It passes a non-empty list to TutorialBannerList, which draws the
 * title and one TutorialItem card per entry. Tapping a card hands that item back through the same
 * onSelect callback, which is threaded down from Tutorials.
 */
package app.home.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel
import coil.compose.AsyncImage
import com.teltatix.app.R
import com.teltatix.app.network.model.response.BannerBridaBexResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Each banner is a clickable card holding one image fixed at 142 by 126 dp, so all cards in the
 * row have the same size whatever the source image is.
 */
@Composable
fun TutorialItem(
    modifier: Modifier = Modifier,
    item: BannerBridaBexResponse.DataItem = BannerBridaBexResponse.DataItem(),
    onSelect: (BannerBridaBexResponse.DataItem) -> Unit = {},

    ) {
    Card(
        onClick = { onSelect.invoke(item) },
        modifier = modifier
    ) {
        val imageBg = MaterialTheme.colorScheme.surface
        // The placeholder drawable appears while the image URL loads and also when it fails. The
        // surface-coloured background shows behind any transparent parts.
        AsyncImage(
            model = item.image,
            contentDescription = null,
            modifier = Modifier
                .height(142.dp)
                .width(126.dp)
                .background(imageBg),
            placeholder = painterResource(id = R.drawable.ic_image_placeholder),
            error = painterResource(id = R.drawable.ic_image_placeholder)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TutorialBannerList(
    modifier: Modifier = Modifier,
    items: ImmutableList<BannerBridaBexResponse.DataItem> = persistentListOf(),
    onSelect: (BannerBridaBexResponse.DataItem) -> Unit = {},
) {
    // Setting testTagsAsResourceId exposes the testTag values below as resource ids for UI tests.
    // mergeDescendants = false keeps the title and cards as separate nodes.
    Column(
        modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 8.dp)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = R.string.tutorial_title_banner),
                Modifier.testTag("informationTitleText"),
                style = MaterialTheme.typography.titleMedium
            )
        }

        LazyRow(
            contentPadding = PaddingValues(16.dp)
        ) {

            // The index makes each card's tag unique, for example tutorialItem0 and tutorialItem1.
            itemsIndexed(items) { index, item ->
                TutorialItem(
                    modifier = Modifier.testTag("tutorialItem$index"), item = item,
                    onSelect = onSelect
                )
            }
        }
    }
}

@Composable
fun Tutorials(
    modifier: Modifier = Modifier,
    model: TutorialViewModel = viewModel(),
    onSelect: (BannerBridaBexResponse.DataItem) -> Unit = {}
) {
    val items by model.state.collectAsStateWithLifecycle()
    // observeAsState gives a nullable Boolean that is null until the LiveData first emits, which
    // is why the check below compares with true.
    val isLoading by model.loadingLiveData.observeAsState()

    // Keyed on Unit, the fetch runs once each time Tutorials enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchTutorials()
    }
    // An empty list hides the whole section, title included.
    if (items.isNotEmpty()) {
        TutorialBannerList(modifier, items.toImmutableList(), onSelect)
    }
    // The progress bar is independent of the list, so it can appear below already-loaded banners
    // during a refetch.
    if (isLoading == true) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
