/*
 * Draws the immediate-disbursement card body: a shimmer gradient that loops forever behind two
 * decorative images, and over them one row with currency label, large amount, a badge, a two-line
 * offer, a divider and an arrow. The animated translate value feeds both ends of the gradient, so
 * each new value gives a brush shifted along the diagonal. The badge text comes from
 * DisbursementBadgeLabel, passed in as the Surface content.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltatix.app.R
import androidx.compose.material3.VerticalDivider
import app.theme.BadgeBackground

/** The immediate-disbursement card's body: the amount, its badge and the offer, over a shimmer. */
@Composable
internal fun ImmediateDisbursementContent() {
        // Shimmer gradient sweeping diagonally across the card
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.0f),
            Color.DarkGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.0f)
        )
        // Remembering the transition keeps it alive across recompositions, so the shimmer does not
        // restart whenever the card recomposes.
        val transition = rememberInfiniteTransition()
        // Runs from -200 to 1000 over 2000 ms, then restarts at -200; FastOutLinearIn starts
        // slowly and speeds up, so the sweep accelerates toward the far corner.
        val translate by transition.animateFloat(
            initialValue = -200f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = FastOutLinearInEasing)
            )
        )
        // The band is 200 px on each axis: at translate = 400 it spans (400,400) to (600,600) with
        // the darkest stop at (500,500). Outside the band the default clamp repeats the
        // transparent end colours, so only the band shows.
        val brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(translate, translate),
            end = Offset(translate + 200f, translate + 200f)
        )
        // Box draws its children in order, so the two images sit underneath the Row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush)
        ) {
            // Pinned to the bottom-left corner; FillHeight scales the drawable to the image's
            // height while keeping its aspect ratio.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomStart),
                painter = painterResource(id = R.drawable.bg_left_half_ellipse),
                contentDescription = "",
                contentScale = ContentScale.FillHeight
            )
            // Pinned to the bottom-right corner, drawn after the ellipse and so above it where
            // they overlap.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                painter = painterResource(id = R.drawable.bg_yellow_wave),
                contentDescription = ""
            )
            // Children are placed left to right in the order below and are top-aligned unless they
            // set their own vertical alignment.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The 8 dp top padding drops the currency label below the top edge of the large
                // amount beside it.
                Text(
                    text = stringResource(id = R.string.rp),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .padding(top = 8.dp),
                    style = MaterialTheme.typography.labelLarge
                )
                // Copies labelLarge and changes only size and weight, so the font family and other
                // style attributes stay shared with the labels around it.
                Text(
                    text = stringResource(id = R.string.twenty),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontSize = 44.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The badge sits on the row's bottom edge. The -8 dp offset moves only where it is
                // drawn, not the space it takes, so it overlaps the amount while the offer text
                // keeps its place.
                Surface(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .align(Alignment.Bottom)
                        .offset(x = (-8).dp),
                    shape = MaterialTheme.shapes.large,
                    color = BadgeBackground,
                    content = { DisbursementBadgeLabel() }
                )
                Text(
                    text = buildAnnotatedString {
                        // First line of the offer, in the regular labelLarge weight.
                        append(stringResource(id = R.string.immediately_disbursed_for_you))
                        // The explicit line break keeps the offer on two lines whatever the
                        // available width.
                        append("\n")
                        // Bold is pushed after the line break and never popped, so it covers only
                        // the second line.
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // Appended after pushStyle, so this is the only bold text.
                        append(stringResource(id = R.string.just_with_a_ktp))
                    },
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                    style = MaterialTheme.typography.labelLarge
                )
                // A 1 dp line between the offer text and the arrow.
                VerticalDivider(
                    Modifier
                        .width(1.dp)
                        .height(IntrinsicSize.Max)
                )
                // Centred vertically in the row and kept 8 dp from its end.
                Image(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .height(IntrinsicSize.Max)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_arrow_right_black),
                    contentDescription = ""
                )
            }
        }
}

/** Badge label of the amount, inside the Surface of [ImmediateDisbursementContent]. */
@Composable
private fun DisbursementBadgeLabel() {
        // The text takes the onSecondaryContainer colour; the BadgeBackground fill comes from the
        // caller's Surface, and the padding sets the pill's inner margin.
        Text(
            text = stringResource(id = R.string.million),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSecondaryContainer)
        )
}
