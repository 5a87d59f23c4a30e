/*
 * Renders a testimonial block: a centred heading, a divider, a caption, then a horizontal pager
 * with one card per testimonial and a dot indicator beneath it. The testimonials come from string
 * resources inside TestimonialSection. One remembered pager state is shared by the pager and the
 * indicator, which keeps the dots in step with the visible page.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tempo.model.TestimonialModel
import app.theme.ColorPalette
import com.teltatix.app.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/**
 * The accompanist pager, its state and its indicator are marked experimental, so this opt-in is
 * needed to call them without the opt-in error or warning.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TestimonialSection(modifier: Modifier = Modifier) {

    // Rebuilt on each recomposition because stringResource must be called during composition; list
    // order is page order, so page 0 shows the first entry.
    val testimonials = listOf(
        TestimonialModel(
            stringResource(R.string.kyc_testimonial_one_name),
            stringResource(R.string.kyc_testimonial_one_address),
            stringResource(R.string.kyc_testimonial_one_feedback)
        ),
        TestimonialModel(
            stringResource(R.string.kyc_testimonial_two_name),
            stringResource(R.string.kyc_testimonial_two_address),
            stringResource(R.string.kyc_testimonial_two_feedback)
        ),
        TestimonialModel(
            stringResource(R.string.kyc_testimonial_three_name),
            stringResource(R.string.kyc_testimonial_three_address),
            stringResource(R.string.kyc_testimonial_three_feedback)
        )
    )

    // Remembered across recompositions and handed to both the pager and the indicator; separate
    // states would let the dots drift from the shown page.
    val pagerState = rememberPagerState()

    // The caller's modifier goes only to this outer column, and every child starts from a fresh
    // Modifier.
    Column(modifier = modifier) {
        //Text
        Text(
            text = stringResource(R.string.kyc_they_said_about_awan_tempo),
            style = MaterialTheme.typography.headlineSmall,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
        )
        //Divider
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp).height(1.dp),
            color = ColorPalette.ColorSwatch1
        )
        // Label
        Text(
            text = stringResource(R.string.kyc_these_are_some_of_the_stores),
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
        // Pager
        HorizontalPager(
            count = testimonials.size,
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            TestimonialItem(
                testimonialModel = testimonials[page],
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            )
        }
        // Indicator
        Spacer(modifier = Modifier.height(8.dp))
        // align comes from ColumnScope and centres only the indicator; its dot count follows the
        // pager state's page count.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = MaterialTheme.colorScheme.onSurface,
            inactiveColor = ColorPalette.ColorSwatch1
        )
    }
}

@Composable
fun TestimonialItem(testimonialModel: TestimonialModel, modifier: Modifier = Modifier) {
    // The pager passes a modifier with full width and 8dp vertical padding; the 12dp corner radius
    // is fixed here.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        // Inner 16dp padding keeps the text off the card edges.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            // Header info
            Text(
                text = testimonialModel.name,
                fontSize = 14.sp,
                style = MaterialTheme.typography.headlineSmall
            )
            // The address is smaller and uses its own palette colour, so it reads as secondary
            // detail under the name.
            Text(
                text = testimonialModel.address,
                fontSize = 12.sp,
                color = ColorPalette.ColorSwatch12,
                style = MaterialTheme.typography.bodySmall
            )
            // A fixed 12dp gap separates the header lines from the feedback quote.
            Spacer(modifier = Modifier.height(12.dp))
            // Quote
            Text(
                text = testimonialModel.feedback,
                fontSize = 12.sp,
                color = ColorPalette.ColorSwatch18,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
