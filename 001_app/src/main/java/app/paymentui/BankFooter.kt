package app.paymentui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

/** The lender's name under a loan's details. */
@Composable
fun BankFooter(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = stringResource(R.string.teltatix_name), style = MaterialTheme.typography.bodySmall)
    }
}
