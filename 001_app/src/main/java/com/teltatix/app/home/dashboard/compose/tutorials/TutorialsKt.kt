/*
 * Shows a horizontal strip of tutorial image cards, fed by TutorialViewModel. Tutorials collects
 * the view model's list state and loading LiveData, starts a fetch when it enters composition, and
 * passes a non-empty list to TutorialList. TutorialList draws a title row above a LazyRow of
 * TutorialItem cards. Taps travel back up through the onItemClick lambda unchanged, so the caller
 * decides what a tapped tutorial does. The progress bar is drawn separately from the list, so both
 * can appear at once.
 */
package com.teltatix.app.home.dashboard.compose.tutorials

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

import com.teltatix.app.R
import com.teltatix.app.network.model.response.BannerBridaBexResponse

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun Tutorials(
    modifier: Modifier = Modifier,
    viewModel: TutorialViewModel = hiltViewModel(),
    onItemClick: (tutorial: BannerBridaBexResponse.DataItem) -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // list only updates while the screen is at least started.
    val tutorialList by viewModel.state.collectAsStateWithLifecycle()
    // observeAsState yields null until the LiveData first emits, which is why the check below
    // compares with true explicitly.
    val isLoading by viewModel.loadingLiveData.observeAsState()

    // Keyed on Unit, so the fetch runs once per entry into composition rather than on every
    // recomposition; leaving and re-entering composition fetches again.
    LaunchedEffect(Unit) {
        viewModel.fetchTutorials()
    }

    // An empty list draws nothing, not even the title row.
    if (tutorialList.isNotEmpty()) {
        TutorialList(
            modifier = modifier,
            tutorialList = tutorialList.toImmutableList(),
            onItemClick = onItemClick
        )
    }

    if (isLoading == true) {
        LinearProgressIndicator(
            Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
fun TutorialList(
    modifier: Modifier = Modifier,
    tutorialList: ImmutableList<BannerBridaBexResponse.DataItem> = persistentListOf(),
    onItemClick: (tutorial: BannerBridaBexResponse.DataItem) -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
            .padding(top = 8.dp)
            .semantics { isTraversalGroup = true }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.tutorial_title_banner),
                modifier = Modifier.testTag("informationTitleText"),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        LazyRow(
            contentPadding = PaddingValues(16.dp)
        ) {
            // Items have no key, so they are tracked by position; each test tag carries that
            // index, e.g. the third card is tagged "tutorialItem2".
            itemsIndexed(tutorialList) { listIndex, tutorial ->
                TutorialItem(
                    modifier = Modifier.testTag("tutorialItem$listIndex"),
                    tutorial = tutorial,
                    onClick = onItemClick
                )
            }
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TutorialItem(
    modifier: Modifier = Modifier,
    tutorial: BannerBridaBexResponse.DataItem = BannerBridaBexResponse.DataItem(),
    onClick: (BannerBridaBexResponse.DataItem) -> Unit = {},
) {
    // The whole card is the click target, and the callback receives this card's own data item. The
    // image is fixed at 142 by 126 dp. ContentScale.Inside shrinks larger images to fit but never
    // enlarges smaller ones. The placeholder drawable is shown while loading and when loading
    // fails. A null contentDescription means screen readers skip the image.
    Card(
        modifier = modifier,
        onClick = { onClick(tutorial) },
        content = {
            val image = Modifier
                .width(142.dp)
                .height(126.dp)
                .background(MaterialTheme.colorScheme.background)
            AsyncImage(
                model = tutorial.image,
                placeholder = painterResource(id = R.drawable.ic_image_placeholder),
                error = painterResource(id = R.drawable.ic_image_placeholder),
                contentDescription = null,
                contentScale = ContentScale.Inside,
                modifier = image
            )
        }
    )
}
