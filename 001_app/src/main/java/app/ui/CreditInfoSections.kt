package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AmountTextColor
import app.theme.ColorPalette
import app.theme.TitleTextColor
import com.teltatix.app.R

/** The info screen's requirements box: its title, and a link that opens the requirements sheet. */
@Composable
fun SpendingAlert(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    LinkBox(modifier, title, onClick)
}

/** The info screen's loan-simulation entry: a title and a link that opens the simulation sheet. */
@Composable
fun TempoSimulationContent(modifier: Modifier = Modifier.padding(16.dp), onClick: () -> Unit) {
    LinkBox(modifier, stringResource(R.string.kyc_loan_simulation), onClick)
}

@Composable
private fun LinkBox(modifier: Modifier, title: String, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .background(ColorPalette.ColorSwatch2, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Text(text = title, color = TitleTextColor, style = MaterialTheme.typography.body1)
        Text(
            text = stringResource(R.string.kyc_view_more_information),
            modifier = Modifier.padding(top = 4.dp).clickable(onClick = onClick),
            color = AmountTextColor,
            style = MaterialTheme.typography.body2
        )
    }
}
