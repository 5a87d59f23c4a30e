/*
 * Renders the onboarding screen: a swipeable carousel of three feature pages above a dot indicator
 * and login and register buttons. LoginRegisterContent owns one remembered pager state that both
 * the pager and the indicator read, so swiping moves the highlighted dot. Page data comes from
 * buildOnboardingPages, which must run inside composition because it resolves string resources.
 * OnboardingPageItem draws each page. Button clicks are only forwarded to the caller's callbacks.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing

/**
 * The opt-in is needed because the Accompanist pager and indicator are marked experimental. The
 * caller decides what login and register do.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LoginRegisterContent(
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This state is remembered across recompositions so the current page survives them. The same
    // state drives both the pager and the indicator below.
    val pagerState = rememberPagerState()

    Column(
        modifier = modifier,
    ) {
        // The pager area takes the height the buttons leave. This only works when the caller gives
        // a bounded height.
        Column(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxSize(),
        ) {
            // The count is three, the size of the page list. The pager is the only weighted child
            // of its column, so its 0.8 weight takes all of that column's height, because weights
            // are divided only among weighted siblings. Each page looks up its model again by
            // index in a newly built list.
            HorizontalPager(
                count = buildOnboardingPages().size,
                modifier = Modifier.weight(0.8f),
                state = pagerState,
            ) { page ->
                OnboardingPageItem(featureHighlightModel = buildOnboardingPages()[page])
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Draws one dot per page and highlights the page pagerState currently holds.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                activeColor = ColorPalette.swatchC,
                inactiveColor = ColorPalette.swatchQ,
            )

            Spacer(modifier = Modifier.height(Spacing.spaceLarge))

            // Both buttons pass clicks straight to the caller's callbacks. The wrapping lambdas
            // add no behaviour of their own.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spaceXLarge),
                onClick = { onLoginClick() },
            ) {
                Text(text = "Masuk")
            }

            Spacer(modifier = Modifier.height(Spacing.spaceSmall))

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spaceXLarge),
                onClick = { onRegisterClick() },
            ) {
                Text(text = "Daftar")
            }
        }
    }
}

/**
 * Lays out one page as a centred stack of image, title and description, separated by fixed 24dp
 * and 8dp gaps.
 */
@Composable
fun OnboardingPageItem(
    featureHighlightModel: FeatureHighlightModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(featureHighlightModel.image),
            contentDescription = featureHighlightModel.contentDescription,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The explicit 18sp replaces the font size from headlineSmall but keeps the rest of that
        // style.
        Text(
            text = featureHighlightModel.title,
            color = ColorPalette.swatchE,
            fontSize = 18.sp,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Centred and padded on the sides, so a long description wraps inside the horizontal
        // margins.
        Text(
            text = featureHighlightModel.description,
            modifier = Modifier.padding(
                horizontal = Spacing.spaceXLarge,
                vertical = Spacing.spaceMedium,
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Marked composable because stringResource reads from the current composition. The list is built
 * anew on every call. Its order is the order the pager shows the pages. Each entry pairs a
 * drawable with the title and description resources of the same index, and contentDescription is
 * left at the model's default.
 */
@Composable
fun buildOnboardingPages(): List<FeatureHighlightModel> = listOf(
    FeatureHighlightModel(
        image = R.drawable.onboarding_one,
        title = stringResource(R.string.text_onb_title_1),
        description = stringResource(R.string.text_onb_desc_1),
    ),
    FeatureHighlightModel(
        image = R.drawable.onboarding_two,
        title = stringResource(R.string.text_onb_title_2),
        description = stringResource(R.string.text_onb_desc_2),
    ),
    FeatureHighlightModel(
        image = R.drawable.onboarding_three,
        title = stringResource(R.string.text_onb_title_3),
        description = stringResource(R.string.text_onb_desc_3),
    ),
)
