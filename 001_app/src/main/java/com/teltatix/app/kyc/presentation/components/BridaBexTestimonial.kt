/*
 * Shows a section with a centred heading, a divider, a subtitle, then a swipeable carousel of
 * three testimonial cards built from string resources, with a dot indicator underneath.
 * BridaBexTestimonial builds the list and one pager state. HorizontalPager renders a
 * TestimonialItem for each page index it is given. HorizontalPagerIndicator reads that same state,
 * so the highlighted dot follows whichever page the user swipes to. TestimonialItem only lays out
 * the three text fields of one model inside a card.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltatix.app.R

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

import model.TestimonialModel

import theme.BodyTextColor
import theme.DividerColor
import theme.SecondaryTextColor

/**
 * The accompanist pager APIs used here are marked experimental, so without this opt-in the calls
 * to them fail to compile.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BridaBexTestimonial(
    modifier: Modifier = Modifier
) {
    // The list is rebuilt on every recomposition because stringResource can only be called inside
    // a composable. The pager count comes from pages.size, so adding a fourth model adds both a
    // page and a dot with no other change.
    val pages = listOf(
        TestimonialModel(
            storeName = stringResource(id = R.string.kyc_testimonial_one_name),
            storeAddress = stringResource(id = R.string.kyc_testimonial_one_address),
            testimonial = stringResource(id = R.string.kyc_testimonial_one_feedback)
        ),
        TestimonialModel(
            storeName = stringResource(id = R.string.kyc_testimonial_two_name),
            storeAddress = stringResource(id = R.string.kyc_testimonial_two_address),
            testimonial = stringResource(id = R.string.kyc_testimonial_two_feedback)
        ),
        TestimonialModel(
            storeName = stringResource(id = R.string.kyc_testimonial_three_name),
            storeAddress = stringResource(id = R.string.kyc_testimonial_three_address),
            testimonial = stringResource(id = R.string.kyc_testimonial_three_feedback)
        )
    )

    // The state is remembered across recompositions and is passed to both the pager and the
    // indicator. Both must get this same instance, or the dots stop tracking swipes.
    val pagerState = rememberPagerState()

    // The caller's modifier applies only to this outer column, and each child starts from a fresh
    // Modifier. The heading fills the width so that TextAlign.Center has room to centre it, while
    // the subtitle is not stretched and stays at the start. The pager uses Alignment.Top so that
    // cards with shorter text stay aligned at the top of the page.
    Column(
        modifier = modifier
    ) {
        // TITLE MAIN TEXT
        Text(
            text = stringResource(id = R.string.kyc_they_said_about_awan_tempo),
            color = MaterialTheme.colorScheme.i(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.f,
            modifier = Modifier.fillMaxWidth()
        )

        // TITLE MAIN DIVIDER
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .height(1.dp),
            color = DividerColor
        )

        // TITLE MAIN SUBTEXT
        Text(
            text = stringResource(id = R.string.kyc_these_are_some_of_the_stores),
            color = MaterialTheme.colorScheme.i(),
            fontSize = 12.sp,
            style = MaterialTheme.typography.l
        )

        // HORIZONTAL PAGER IMPLEMENTATION
        HorizontalPager(
            count = pages.size,
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            // Pager child
            TestimonialItem(
                testimonialModel = pages[page],
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            )
        }

        // INDICATOR SPACING AND IMPLEMENTATION
        Spacer(modifier = Modifier.height(8.dp))

        // The indicator draws one dot per page, taking the count from pagerState. The active dot
        // uses the heading's text colour and the rest use DividerColor.
        // Alignment.CenterHorizontally is available because this call sits in the Column scope,
        // and it centres only the indicator.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = MaterialTheme.colorScheme.i(),
            inactiveColor = DividerColor
        )
    }
}

/**
 * Lays out one testimonial: the store name, then the address in SecondaryTextColor, then a 12dp
 * gap, then the testimonial text in BodyTextColor.
 */
@Composable
fun TestimonialItem(
    testimonialModel: TestimonialModel,
    modifier: Modifier = Modifier
) {
    // Elevation is 0, so the card casts no shadow; it is set apart only by its 12dp rounded shape
    // and its background. The 16dp inner padding on the column keeps the text away from the
    // rounded edges.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        elevation = 0.dp
    ) {
        // RESPONSIBLE FOR CONTENT
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // STORE NAME
            Text(
                text = testimonialModel.storeName,
                fontSize = 14.sp,
                style = MaterialTheme.typography.f
            )

            // LOCATION ADDRESS
            Text(
                text = testimonialModel.storeAddress,
                color = SecondaryTextColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.l
            )

            // SPACE BEFORE TESTIMONIAL BODY
            Spacer(modifier = Modifier.height(12.dp))

            // MESSAGE/TESTIMONIAL BODY
            Text(
                text = testimonialModel.testimonial,
                color = BodyTextColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.k
            )
        }
    }
}
