/*
 * Builds the admin fee screen in Compose from three LiveData streams on BridaBexViewModel: fee
 * data, a loading flag and messages. The screen asks the view model to load fees once, then shows
 * an error, a progress bar or the fee content. The fee content has intro text, a tenor table with
 * loyal and non-loyal fee columns when data exists, and a confirm button. The same onAction
 * callback is passed to both the title bar and the confirm button, so either one reaches the
 * caller.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.InterestFeeData
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material.Card
import androidx.compose.material.Divider
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButton
import ui.components.TitleBar
import app.ui3.ErrorMessage
import app.theme.ColorPalette
import app.util.toFormattedString

/**
 * The view model comes from hiltViewModel by default, and callers can pass their own instance in
 * its place.
 */
@Composable
fun BridaBexFeeScreen(modifier: Modifier = Modifier,
                       onAction: () -> Unit = {},
                       viewModel: BridaBexViewModel = hiltViewModel()
){
    // observeAsState yields null until the LiveData emits, and InterestFeeInfoDialog accepts that
    // null by leaving out the table.
    val interestFees by viewModel.interestFee.observeAsState()

    // Only an explicit true counts as loading, so a null value before the first emission falls
    // through to the content branch.
    val loading by viewModel.interestFeeLoading.observeAsState()
    val errorMessage by viewModel.messages.observeAsState()

    // The key is the constant Unit, so loading runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadInterestFee()
    }

    Column(modifier) {
        TitleBar(
            title = stringResource(id = com.teltatix.app.R.string.kyc_awan_tempo_admin_fee),
            Modifier.fillMaxWidth()
        ){
            onAction()
        }

        // An error hides both the progress bar and the fee content, even while loading is still
        // true.
        if (!errorMessage?.errorMessage().isNullOrEmpty()) {
            // The guard above has already checked that the message text is non-empty, so toString
            // here gives that text.
            ErrorMessage(errorMessage = errorMessage?.errorMessage().toString(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        } else if (loading == true){
            LinearProgressIndicator(Modifier.fillMaxWidth())
        } else {
            // This branch also runs before any fee data arrives, and then shows only the intro
            // text and the button.
            InterestFeeInfoDialog(interestFees){
                onAction()
            }
        }

    }
}

/**
 * The header weights of 5, 2.5 and 2.5 match those in InterestFeeRow, so headers line up with
 * values: tenor takes half the width and each fee column takes a quarter.
 */
@Composable
fun InterestFeeTenorTable(modifier: Modifier = Modifier,
                          interestFees: ImmutableList<InterestFeeData.InterestFee> = persistentListOf()) {

    Card(modifier, RoundedCornerShape(16), ColorPalette.ColorSwatch2, elevation = 0.dp) {
        Column {
            Row(Modifier.padding(16.dp)) {
                Text(
                    modifier = Modifier.weight(5f),
                    text = stringResource(id = R.string.kyc_tenor),
                    fontSize = 14.sp,
                    color = ColorPalette.ColorSwatch13,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.h6,
                )
                Text(
                    modifier = Modifier.weight(2.5f),
                    text = stringResource(id = R.string.kyc_loyal),
                    fontSize = 14.sp,
                    color = ColorPalette.ColorSwatch13,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.h6,
                )
                Text(
                    modifier = Modifier.weight(2.5f),
                    text = stringResource(id = R.string.kyc_non_loyal),
                    fontSize = 14.sp,
                    color = ColorPalette.ColorSwatch13,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.h6,
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp).height(1.dp),
                color = ColorPalette.ColorSwatch18
            )
            // Each fee becomes one InterestFeeRow with 12dp padding. With the default empty list,
            // only the header and divider appear.
            LazyColumn {
                items(interestFees) {
                    InterestFeeRow(Modifier.padding(12.dp), it)
                }
            }
        }
    }

}

@Composable
fun InterestFeeInfoDialog(
    data: InterestFeeData?,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit
) {
    // Keying remember on onDismissClick keeps the same lambda across recompositions until the
    // caller passes a different callback.
    val onDismissAction: () -> Unit = remember(onDismissClick) {
        { onDismissClick() }
    }
    Column(modifier) {
        Text(
            modifier = Modifier.padding(12.dp),
            text = stringResource(id = R.string.kyc_the_following_is_information_awan_tempo_admin_fees),
            color = ColorPalette.ColorSwatch9,
            style = MaterialTheme.typography.body2
        )

        // The table is drawn only when data, its list and at least one entry all exist. The list
        // is converted to an immutable list to match the table's parameter type.
        data?.data?.takeIf { it.isNotEmpty() }?.let {
            InterestFeeTenorTable(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp), it.toImmutableList())
        }

        AwanPrimaryBottomSheetButton(stringResource(id = R.string.kyc_i_understand), onClick = onDismissAction)
    }
}




/**
 * The default fee has tenor 0 and both fees 0.0. The tenor goes into a day string resource as
 * text, so a tenor of 30 is passed in as "30".
 */
@Composable
fun InterestFeeRow(modifier: Modifier = Modifier,
                   fee: InterestFeeData.InterestFee = InterestFeeData.InterestFee(0, 0.0,0.0)
) {
    Row(modifier) {
        Text(
            modifier = Modifier.weight(5f),
            text = stringResource(R.string.kyc_formatted_day, fee.tenor.toString()),
            fontSize = 14.sp,
            color = ColorPalette.ColorSwatch13,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.caption,
        )
        // Both fee values are shown through toFormattedString, and only the non-loyal column below
        // sets centered alignment.
        Text(
            modifier = Modifier.weight(2.5f),
            text = fee.loyalFee.toFormattedString(),
            fontSize = 14.sp,
            color = ColorPalette.ColorSwatch13,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.h6,
        )
        Text(
            modifier = Modifier.weight(2.5f),
            text = fee.nonLoyalFee.toFormattedString(),
            fontSize = 14.sp,
            color = ColorPalette.ColorSwatch13,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.h6,
        )
    }
}
