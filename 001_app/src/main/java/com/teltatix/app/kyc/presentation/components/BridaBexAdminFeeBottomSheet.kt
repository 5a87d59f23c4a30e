/*
 * Shows a bottom sheet listing admin fees per tenor. On first composition it asks the view model
 * to fetch interest fees, then observes its fee, loading and error LiveData and shows one of three
 * views: an error message, a progress bar, or the fee content. The content composable shows an
 * explanatory text, a fee table only when the response holds rows, and a confirm button. The table
 * draws a header row and a lazy list of fee rows whose column weights match the header, so the
 * columns line up.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.bottomsheet.HorizontalErrorView
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButton
import com.teltatix.app.kyc.presentation.components.common.BottomSheetCommonToolbar
import com.teltatix.app.kyc.presentation.screen.BridaBexViewModel
import com.teltatix.app.network.model.bridabex.response.InterestFeeData

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import theme.SlimyCardBackground
import theme.SlimyDivider
import theme.SlimyGrayscale100
import theme.SlimyPrimary

import util.formatFee

@Composable
fun BridaBexAdminFeeBottomSheet(
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit = { },
    bridaBexViewModel: BridaBexViewModel = hiltViewModel()
) {
    // observeAsState yields null until the LiveData first emits, which is why every check below
    // tolerates a null value.
    val interestFeeState = bridaBexViewModel.interestFeeState.observeAsState()
    val loadingState = bridaBexViewModel.loadingState.observeAsState()
    val errorState = bridaBexViewModel.errorState.observeAsState()
    // Keying on Unit runs the fetch once each time the sheet enters composition; recompositions
    // caused by the state changes above do not fetch again.
    LaunchedEffect(key1 = Unit) {
        bridaBexViewModel.getInterestFee()
    }
    Column(modifier = modifier) {
        BottomSheetCommonToolbar(
            text = stringResource(id = R.string.kyc_awan_tempo_admin_fee),
            modifier = Modifier.fillMaxWidth(),
            onDismissClick = onDismissClick
        )
        // An error takes precedence over the loading indicator and the fee content
        if (errorState.value?.errorMsg.isNullOrEmpty()
                .not()
        )
            // This branch runs only when the message is non-null and non-empty, so toString here
            // passes the message itself, never the text "null".
            HorizontalErrorView(
                message = errorState.value?.errorMsg.toString(),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        else {
            // Only an exact true shows the progress bar; null (no emission yet) and false both
            // fall through to the content, so before loading starts the sheet can show the text
            // and button with no table.
            if (loadingState.value == true) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            else LoadInterestFeeResponse(
                interestFeeResponse = interestFeeState.value,
                onDismissClick = onDismissClick
            )
        }
    }
}

/**
 * Renders the fee explanation, the optional table and a button; it takes a nullable response so it
 * can render before any data has arrived.
 */
@Composable
fun LoadInterestFeeResponse(
    interestFeeResponse: InterestFeeData?,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.kyc_the_following_is_information_awan_tempo_admin_fees),
            color = SlimyGrayscale100,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodyMedium
        )
        // Skips the table when the response, its data, or the list itself is null or empty; the
        // empty-list fallback on the next call only satisfies the nullable types.
        if (interestFeeResponse?.data.isNullOrEmpty().not())
            BridaBexAdminFeesList(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp),
                interestFeeArrayList = interestFeeResponse?.data?.toPersistentList() ?: persistentListOf()
            )
        // The button calls the same dismiss callback as the toolbar's close action, so both close
        // the sheet in the same way.
        AwanPrimaryBottomSheetButton(
            text = stringResource(id = R.string.kyc_i_understand),
            onClick = { onDismissClick() }
        )
    }
}

/**
 * Draws a rounded card with a fixed header row, a divider, and one TenorHeaderItem per fee entry
 * in a lazy list.
 */
@Composable
fun BridaBexAdminFeesList(
    modifier: Modifier = Modifier,
    interestFeeArrayList: ImmutableList<InterestFeeData.InterestFee> = persistentListOf()
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = SlimyCardBackground,
        elevation = 0.dp
    ) {
        Column {
            // Weights 5, 2.5 and 2.5 sum to 10, so the tenor column takes half the width and each
            // fee column a quarter; TenorHeaderItem uses the same weights to keep the rows aligned
            // with this header.
            Row(modifier = Modifier.padding(16.dp)) {
                val fontColor = SlimyPrimary
                Text(
                    text = stringResource(id = R.string.kyc_tenor),
                    modifier = Modifier.weight(5f),
                    color = fontColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    text = stringResource(id = R.string.kyc_loyal),
                    modifier = Modifier.weight(2.5f),
                    color = fontColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    text = stringResource(id = R.string.kyc_non_loyal),
                    modifier = Modifier.weight(2.5f),
                    color = fontColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            Divider(
                color = SlimyDivider,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)
                    .height(1.dp)
            )
            // The list is converted to an immutable persistent list by the caller so Compose can
            // treat the parameter as stable and skip recomposing unchanged rows.
            LazyColumn {
                items(interestFeeArrayList) {
                    TenorHeaderItem(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        interestFee = it
                    )
                }
            }
        }
    }
}

/**
 * Draws one table row; the default all-zero fee lets the composable be called without data.
 */
@Composable
fun TenorHeaderItem(
    modifier: Modifier = Modifier,
    interestFee: InterestFeeData.InterestFee = InterestFeeData.InterestFee(0, 0.0, 0.0),
) {
    Row(modifier = modifier) {
        // The tenor is turned into a string and inserted into a formatted resource, so a tenor of
        // 30 is passed as "30" to the day label.
        Text(
            text = stringResource(
                id = R.string.kyc_formatted_day,
                formatArgs = *arrayOf("${interestFee.tenor}")
            ),
            modifier = Modifier.weight(5f),
            color = SlimyPrimary,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodySmall
        )
        // The Double fee is passed to formatFee as its string form, so a loyal fee of 2.5 is
        // passed as "2.5".
        Text(
            text = formatFee("${interestFee.loyalFee}"),
            modifier = Modifier.weight(2.5f),
            color = SlimyPrimary,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = formatFee("${interestFee.nonLoyalFee}"),
            modifier = Modifier.weight(2.5f),
            color = SlimyPrimary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
