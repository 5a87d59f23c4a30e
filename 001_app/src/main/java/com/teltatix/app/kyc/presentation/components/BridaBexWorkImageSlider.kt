/*
 * Shows three fixed entries in a swipeable horizontal pager, each drawn as a centered icon, title
 * and description, with a dot indicator underneath. BridaBexWorkImageSlider builds the entry list
 * and passes one remembered pager state to both the pager and the indicator, so the highlighted
 * dot follows the visible page. AwamTempoWorkItem renders a single entry and takes its width and
 * padding from the caller's modifier.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import model.CloudTempoModel
import theme.ActiveIndicatorColor
import theme.InactiveIndicatorColor

@Composable
fun AwamTempoWorkItem(
    cloudTempoModel: CloudTempoModel,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = cloudTempoModel.iconRes),
            contentDescription = cloudTempoModel.contentDescription
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The explicit 14sp overrides the font size in titleSmall, while the style's other
        // attributes still apply.
        Text(
            text = cloudTempoModel.title,
            fontSize = 14.sp,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = cloudTempoModel.description,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium

        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BridaBexWorkImageSlider(
    modifier: Modifier = Modifier,
    activeColor: Color = ActiveIndicatorColor,
    inactiveColor: Color = InactiveIndicatorColor
) {
    // List order is page order: AdminFee is page 0, TermsAndConditions is page 1 and LateFees is
    // page 2.
    val cloudBridaBexImages: List<CloudTempoModel> = listOf(
        CloudTempoModel.AdminFee,
        CloudTempoModel.TermsAndConditions,
        CloudTempoModel.LateFees
    )

    val pagerState = rememberPagerState()
    Column(
        modifier = modifier
    ) {
        // The page count comes from the list, so every page index passed to the content lambda is
        // a valid index into it.
        HorizontalPager(
            count = cloudBridaBexImages.size,
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            AwamTempoWorkItem(
                cloudTempoModel = cloudBridaBexImages[page],
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // This align is the Column scope modifier, which centers the indicator horizontally under
        // the pager.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            inactiveColor = inactiveColor,
            activeColor = activeColor
        )
    }
}
