/*
 * Renders a waiting card as one row, with the title and a processing-time message stacked on the
 * left and an illustration on the right. The card keeps no state and has no callbacks, and the
 * caller supplies only the title and outer modifier.
 */
package kyc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

@Composable
fun showWaitingCard(kycTitle: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        // Weights 7f and 3f split the row's width 70/30, so a 300dp row gives 210dp to the text
        // and 90dp to the image.
        Column(modifier = Modifier.weight(7f)) {
            Text(
                text = kycTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = buildAnnotatedString {
                    // The string holds a single resource with no spans, so it renders the same as
                    // plain text.
                    append(stringResource(R.string.processing_time_is_one_or_three_business_days_later_a_sales_team_will_contact_you))
                },
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Image(
            painter = painterResource(R.drawable.ic_kyc_application_waiting),
            contentDescription = "",
            modifier = Modifier.weight(3f)
        )
    }
}
