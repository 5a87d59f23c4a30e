/*
 * Shows a dashboard section of promo banners loaded through InformationViewModel. Information
 * reads the view model's list as lifecycle-aware state and its loading flag from LiveData, and
 * starts a fetch when it first enters composition. When the list is non-empty it passes it to
 * InformationList, which draws a title row with a see-all link and a horizontally scrolling row of
 * InformationItem cards. Click callbacks pass upward unchanged: an item click sends that promo's
 * id, and the see-all click sends nothing. The progress bar is emitted after the list, so items
 * already loaded stay on screen during a reload.
 */
package com.teltatix.app.home.dashboard.compose.information

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.teltatix.app.R
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun Information(
    modifier: Modifier = Modifier,
    viewModel: InformationViewModel = viewModel(),
    onItemClick: (String) -> Unit = {},
    onLoadMoreClick: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val informationList by viewModel.informationList.collectAsStateWithLifecycle()
    // observeAsState yields null until the LiveData holds a value, which is why the check below
    // compares against true.
    val isLoading by viewModel.isLoading.observeAsState()

    // The Unit key runs the fetch once per entry into composition. Recompositions do not refetch,
    // but leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        viewModel.fetchInformationList()
    }

    // An empty list hides the whole section, including the title and the see-all link, not just
    // the row of cards.
    if (informationList.isNotEmpty()) {
        // Converting to an immutable list gives InformationList a stable parameter type, so
        // Compose can skip it when the list is unchanged.
        InformationList(
            modifier = modifier,
            informationList = informationList.toImmutableList(),
            onItemClick = onItemClick,
            onLoadMoreClick = onLoadMoreClick
        )
    }

    // Both null (no value yet) and false keep the bar hidden.
    if (isLoading == true) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun InformationItem(
    modifier: Modifier = Modifier,
    information: PromoMetaBridaBexResponse.PromoMeta = PromoMetaBridaBexResponse.PromoMeta(),
    onClick: (String) -> Unit = {}
) {
    Card(modifier = modifier.clickable {
        // A promo without an id reports an empty string, so callers receive a non-null value but
        // must handle "".
        onClick(information.id ?: "")
    }) {
        // Each card image has a fixed 123 by 280 dp size. The placeholder shows while loading and
        // again if loading fails, and the null description keeps screen readers from announcing
        // the image.
        AsyncImage(
            model = information.image,
            contentDescription = null,
            modifier = Modifier
                .height(123.dp)
                .width(280.dp)
                .background(MaterialTheme.colorScheme.surface),
            placeholder = painterResource(R.drawable.ic_image_placeholder),
            error = painterResource(R.drawable.ic_image_placeholder)
        )
    }
}

@Composable
fun InformationList(
    modifier: Modifier = Modifier,
    informationList: ImmutableList<PromoMetaBridaBexResponse.PromoMeta> = persistentListOf(),
    onItemClick: (String) -> Unit = {},
    onLoadMoreClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 8.dp)
            .semantics {
                // The whole column, not just the title text, is marked as a heading for
                // accessibility services.
                heading()
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.info_dan_promo),
                modifier = Modifier.testTag("informationTitleText"),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = stringResource(R.string.text_see_all),
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .clickable {
                        onLoadMoreClick()
                    }
                    .testTag("viewAllInformationText"),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        LazyRow(
            contentPadding = PaddingValues(16.dp),
        ) {
            // The index is used only for test tags, so tags follow list position; for example, the
            // third card is tagged "informationItem2".
            itemsIndexed(informationList) { index, meta ->
                InformationItem(
                    modifier = Modifier.testTag("informationItem$index"),
                    information = meta,
                    onClick = onItemClick
                )
            }
        }
    }
}
