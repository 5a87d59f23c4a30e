/*
 * Shows a swipeable carousel of three fixed tempo options with a dot indicator below it. Each page
 * is an icon, a title and a centred description. tempoPager owns the pager state and hands it to
 * both the pager and the indicator, so the dots follow swipes; cloudTempoContent draws one page.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tempo.model.TempoOption
import app.theme.ColorPalette
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/**
 * Stacks its content from the top and centres it horizontally; the option's key also serves as the
 * icon's accessibility description.
 */
@Composable
fun cloudTempoContent(cloudTempoModel: TempoOption, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(cloudTempoModel.iconRes),
            contentDescription = cloudTempoModel.key
        )
        Spacer(modifier = Modifier.height(24.dp))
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
fun tempoPager(
    modifier: Modifier = Modifier,
    startColor: Color = ColorPalette.ColorSwatch4,
    endColor: Color = ColorPalette.ColorSwatch17
) {
    // This list sets the page order, and the pager count follows its size, so adding an entry adds
    // a page.
    val options = listOf(
        TempoOption.SubmitShopCapital,
        TempoOption.ShopAtAwanToko,
        TempoOption.PayCloudTempoBills,
    )
    // Kept across recompositions and shared with the indicator below; it starts on the first page.
    val pagerState = rememberPagerState()
    Column(
        modifier = modifier
    ) {
        HorizontalPager(
            count = options.size,
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) {
            // it is the page index, which runs from 0 to options.size minus 1.
            cloudTempoContent(
                cloudTempoModel = options[it],
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // startColor marks the current page's dot and endColor marks the other dots.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = startColor,
            inactiveColor = endColor,
        )
    }
}
