/*
 * Shows a centered error block for when the loan simulation can't be used: an illustration, a
 * title-style message, then a body-style hint to retry, stacked in one column. It holds no state
 * and takes no callbacks. The caller controls placement only through modifier, which applies to
 * the outer column alone.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.Image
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
fun ErrorLoanSimulation(modifier: Modifier = Modifier) {
  Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Image(
        painter = painterResource(R.drawable.loan_error_placeholder),
        contentDescription = stringResource(R.string.kyc_error_loan_placeholder),
    )
    // The 24 dp gap sets the illustration apart from the two lines of text, which sit closer
    // together with 8 dp between them.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.kyc_sorry_at_this_time_the_loan_simulation_cannot_be_used),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.kyc_please_try_again_later),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
  }
}
