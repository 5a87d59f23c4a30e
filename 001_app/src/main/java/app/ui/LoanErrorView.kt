/*
 * Shows a fixed, centered error for when the loan simulation cannot be used. A placeholder image,
 * a title and a retry hint are stacked from the top. It takes no state or callbacks, so any retry
 * action must come from the screen around it.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

@Composable
fun renderLoanError(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description comes from a string resource, so screen readers announce the
        // image rather than skipping it.
        Image(
            painter = painterResource(id = R.drawable.loan_error_placeholder),
            contentDescription = stringResource(id = R.string.kyc_error_loan_placeholder)
        )
        // The 24dp gap here is wider than the 8dp gap between the two texts, which keeps the title
        // and hint grouped apart from the image.
        Spacer(modifier = Modifier.height(24.dp))
        // TextAlign.Center centers the lines inside each text, while the Column's alignment only
        // centers each text box.
        Text(
            text = stringResource(R.string.kyc_sorry_at_this_time_the_loan_simulation_cannot_be_used),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.kyc_please_try_again_later),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
