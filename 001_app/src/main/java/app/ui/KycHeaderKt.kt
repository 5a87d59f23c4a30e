/*
 * Lays out a header row with the given title and a tagline on the left and a fixed illustration on
 * the right; the tagline joins two string resources and shows the second in bold.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

@Composable
fun KycHeader(kycTitle: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        // Weights 7 and 3 split the row's width so that the text gets seven tenths and the image
        // three tenths.
        Column(
            modifier = Modifier.weight(7f)
        ) {
            Text(
                text = kycTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The annotated string keeps both parts in one Text so they wrap together as one
            // paragraph.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.easier_to_set_up_shop_with_capital_from))
                    // Without this space, the plain part and the bold part would run together.
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.awan_tempo))
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The image takes the remaining 3 of 10 weight parts; its 120 dp size request is limited
        // by the width that the weight leaves it.
        Image(
            painter = painterResource(R.drawable.ic_sti_kyc_apply),
            contentDescription = "",
            modifier = Modifier
                .weight(3f)
                .size(120.dp)
        )
    }
}
