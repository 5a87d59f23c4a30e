/*
 * Draws a fixed loading placeholder in one column: shimmering bars, two rows of pill-shaped chips,
 * a divider, and a tinted card of text-like lines. Every shape is an empty Spacer whose size comes
 * only from its modifier chain. Each chain ends with shimmer, so the effect covers only the area
 * left after the earlier padding and clipping.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import effects.shimmer
import app.theme.ColorPalette

@Composable
fun Skeleton(modifier:Modifier=Modifier){
    Column(modifier=modifier){
        // Padding comes first here, so the shimmered bar is 180 by 10dp inside a 16dp inset.
        Spacer(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(10.dp)
            .width(180.dp)
            .shimmer())
        // These are four 70 by 35dp chips. The 100dp corner radius is more than half of 35dp, so
        // both ends are fully rounded.
        Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)){
            Spacer(modifier = Modifier
                .height(35.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
            // Padding sits between height and width, so the slot is 82dp wide. The clipped,
            // shimmered chip stays 70dp wide, with a 12dp gap before it.
            Spacer(modifier = Modifier
                .height(35.dp)
                .padding(start = 12.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
            Spacer(modifier = Modifier
                .height(35.dp)
                .padding(start = 12.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
            Spacer(modifier = Modifier
                .height(35.dp)
                .padding(start = 12.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
        }
        // The uniform 16dp padding also gives the gap above the next row, so that row pads only
        // horizontally.
        Spacer(modifier = Modifier
            .padding(16.dp)
            .height(10.dp)
            .width(180.dp)
            .shimmer())
        Row(modifier = Modifier.padding(horizontal = 16.dp)){
            Spacer(modifier = Modifier
                .height(35.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
            Spacer(modifier = Modifier
                .height(35.dp)
                .padding(start = 12.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
            Spacer(modifier = Modifier
                .height(35.dp)
                .padding(start = 12.dp)
                .width(70.dp)
                .clip(RoundedCornerShape(100.dp))
                .shimmer())
        }
        // A 2dp full-width divider line.
        Spacer(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(2.dp)
            .fillMaxWidth()
            .shimmer())
        Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)){
            // The clip comes before the background, so the swatch fill gets 8dp rounded corners.
            // The inner 12dp padding insets the lines from the card's edge.
            Column(modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.ColorSwatch2)
                .padding(12.dp)){
                Spacer(modifier = Modifier.height(10.dp).fillMaxWidth().shimmer())
                // The height is fixed before the top padding, so the 10dp slot holds a 6dp bar
                // below a 4dp gap.
                Spacer(modifier = Modifier.height(10.dp).padding(top = 4.dp).fillMaxWidth().shimmer())
                Spacer(modifier = Modifier.height(10.dp).padding(top = 4.dp).width(60.dp).shimmer())
                // A height of 20 minus the top padding of 8 leaves a bar 12dp tall and 120dp wide.
                Spacer(modifier = Modifier.height(20.dp).width(120.dp).padding(top = 8.dp).shimmer())
                // With 12dp above and below a 2dp line, the separator is 26dp tall in all.
                Spacer(modifier = Modifier.padding(vertical = 12.dp).height(2.dp).fillMaxWidth().shimmer())
                // This line follows the same pattern: a 12dp slot with a 4dp gap leaves an 8dp
                // bar.
                Spacer(modifier = Modifier.height(12.dp).padding(top = 4.dp).fillMaxWidth().shimmer())
                Spacer(modifier = Modifier.height(12.dp).padding(top = 4.dp).width(60.dp).shimmer())
                Spacer(modifier = Modifier.height(12.dp).padding(top = 4.dp).width(120.dp).shimmer())
            }
        }
    }
}
