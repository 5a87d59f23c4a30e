/*
 * Draws a fixed loading skeleton out of ShimmerBox placeholders, stacked in one Column from top to
 * bottom: a short label bar, a row of four pill chips, a second label bar, a row of three chips, a
 * full-width thin divider, and a rounded card of text-line bars. The caller's modifier is applied
 * only to the outermost Column, and every inner size and gap is hard-coded in dp. Each placeholder
 * chains shimmer() last, after its size, padding and clip.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.teltatix.app.kyc.utils.extension.shimmer
import shimmer.ShimmerBox
import theme.ShimmerColors

/**
 * Shimmer placeholder for the loan simulation layout.
 */
@Composable
fun LoanSimulationShimmerLayout(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The label bar has no bottom padding, so the gap before the chip row comes from that
        // row's own 16dp top padding.
        ShimmerBox(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .height(10.dp)
                .width(180.dp)
                .shimmer(),
        )
        Row(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        ) {
            ShimmerBox(Modifier.height(35.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
            // Padding sits between height and width, so the 12dp start gap is added outside the
            // 70dp chip, and the clip rounds only that 70dp area. The first chip has no gap, so
            // four chips take 70 + 3 × 82 = 316dp of row width.
            ShimmerBox(Modifier.height(35.dp).padding(start = 12.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
            ShimmerBox(Modifier.height(35.dp).padding(start = 12.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
            ShimmerBox(Modifier.height(35.dp).padding(start = 12.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
        }
        // Unlike the first label, this one pads all four sides by 16dp, because the next Row has
        // only horizontal padding and relies on this bottom inset.
        ShimmerBox(
            Modifier
                .padding(16.dp)
                .height(10.dp)
                .width(180.dp)
                .shimmer(),
        )
        Row(
            Modifier
                .padding(horizontal = 16.dp),
        ) {
            ShimmerBox(Modifier.height(35.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
            ShimmerBox(Modifier.height(35.dp).padding(start = 12.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
            ShimmerBox(Modifier.height(35.dp).padding(start = 12.dp).width(70.dp).clip(RoundedCornerShape(100.dp)).shimmer())
        }
        ShimmerBox(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .height(2.dp)
                .fillMaxWidth()
                .shimmer(),
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        ) {
            // The clip comes before background, so the surface fill gets the 8dp rounded corners,
            // and the 12dp padding after it insets the bars inside the card.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(ShimmerColors.Surface)
                    .padding(12.dp),
            ) {
                ShimmerBox(
                    Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .shimmer(),
                )
                // Height is set before the 4dp top padding, so the padding eats into the 10dp
                // slot: the drawn bar is 6dp tall with a 4dp gap above it.
                ShimmerBox(
                    Modifier
                        .height(10.dp)
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .shimmer(),
                )
                ShimmerBox(
                    Modifier
                        .height(10.dp)
                        .padding(top = 4.dp)
                        .width(60.dp)
                        .shimmer(),
                )
                // The 8dp top padding falls inside the 20dp height, so this bar draws 12dp tall
                // and 120dp wide.
                ShimmerBox(
                    Modifier
                        .height(20.dp)
                        .width(120.dp)
                        .padding(top = 8.dp)
                        .shimmer(),
                )
                // Here the padding comes before height, so the 2dp line gets 12dp of space above
                // and below and takes 26dp in total.
                ShimmerBox(
                    Modifier
                        .padding(vertical = 12.dp)
                        .height(2.dp)
                        .fillMaxWidth()
                        .shimmer(),
                )
                // As with the 10dp bars above, the 4dp top padding sits inside the 12dp height,
                // leaving an 8dp-tall drawn line.
                ShimmerBox(
                    Modifier
                        .height(12.dp)
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .shimmer(),
                )
                ShimmerBox(
                    Modifier
                        .height(12.dp)
                        .padding(top = 4.dp)
                        .width(60.dp)
                        .shimmer(),
                )
                ShimmerBox(
                    Modifier
                        .height(12.dp)
                        .padding(top = 4.dp)
                        .width(120.dp)
                        .shimmer(),
                )
            }
        }
    }
}
