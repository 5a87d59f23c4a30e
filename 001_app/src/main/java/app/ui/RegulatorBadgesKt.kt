/*
 * Shows two side-by-side columns of regulator information in caption-coloured text. The left
 * column names the supervising body above a badge image and a bold licensing line. The right
 * column shows a membership caption above a single badge image.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.CaptionTextColor
import com.teltatix.app.R

@Composable
fun RegulatorBadges(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each column has weight 0.5, so the two share the row's width equally whatever their
        // content.
        Column(
            modifier = Modifier.weight(0.5f)
        ) {
            // Only this text is padded, so the badge row below starts at the column's left edge
            // instead of being indented by 16 dp like the caption.
            androidx.compose.material.Text(
                text = stringResource(R.string.kyc_registered_and_supervised_by),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                color = CaptionTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Centres the badge image and the licence text vertically against each other.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.img_ligal_safe),
                    contentDescription = stringResource(R.string.kyc_legal_safe)
                )
                androidx.compose.material.Text(
                    text = stringResource(R.string.licensed_financial_services_authority),
                    color = CaptionTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // This trailing 16 dp spacer adds height below the left column, and that can make it
            // the taller column and so set the row's height.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Unlike the left column, this one pads all its content by 16 dp, so its caption and badge
        // line up with each other.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .padding(16.dp)
        ) {
            androidx.compose.material.Text(
                text = stringResource(R.string.kyc_member_of),
                color = CaptionTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.img_afpi),
                    contentDescription = stringResource(R.string.kyc_afpi)
                )
            }
        }
        // This spacer has no weight and no width, so it takes zero width next to the weighted
        // columns and only sets a 16 dp minimum height for the row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
