/*
 * Shows a late-fee bottom sheet backed by BridaBexViewModel. LateFeesBottomSheet collects the
 * adminFee, isLoading and errorEvent LiveData as Compose state and starts fetchAdminFee when it
 * first composes. It then shows exactly one branch: the error view, a progress bar, or the
 * content. In the content branch it rebuilds the fee entries with range labels taken from string
 * resources and hands them to BridaBexLateFeesList. That list draws a header row and a LazyColumn
 * of LateFeesItem rows, and both use the same column weights.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.teltatix.app.network.model.bridabex.response.AdminFeeData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.DividerColor
import theme.InformationTextColor
import util.toFeeText

/**
 * The header Texts and each LateFeesItem use weights 5, 2.5 and 2.5, so the columns take one half,
 * one quarter and one quarter of the row width. Change the header and item weights together or the
 * columns stop lining up; both also use 16dp horizontal padding.
 */
@Composable
fun BridaBexLateFeesList(lateFeesArrayList: ImmutableList<AdminFeeData.AdminFee>, modifier: Modifier = Modifier) {
    Surface(shape = RoundedCornerShape(16.dp), modifier = modifier, color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier) {
            Row(Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.kyc_the_amount_of_the_bill),
                    color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(5f),
                    lineHeight = 20.sp, style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(R.string.kyc_loyal),
                    color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(2.5f),
                    lineHeight = 20.sp, style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(R.string.kyc_non_loyal),
                    color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier.weight(2.5f),
                    lineHeight = 20.sp, style = MaterialTheme.typography.headlineSmall)
            }
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp)
                .height(1.dp),
                color = DividerColor)
            // No key is passed to items, so Compose tracks the rows by their position in the list.
            LazyColumn() {
                items(items = lateFeesArrayList) { lateFees -> LateFeesItem(
                    modifier = Modifier.padding(16.dp, 8.dp), adminFee = lateFees)
                }
            }
        }
    }
}

/**
 * The default AdminFee has the range "0" and zero fees, and is used only when a caller passes no
 * fee. The Double fees go through toString before toFeeText, so a fee of 0.0 reaches toFeeText as
 * "0.0". Only the non-loyal column sets centered text alignment.
 */
@Composable
fun LateFeesItem(modifier: Modifier = Modifier, adminFee: AdminFeeData.AdminFee = AdminFeeData.AdminFee("0", 0.00, 0.00)) {
    Row(modifier = modifier) {
        Text(text = adminFee.amountRange, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier
            .weight(5f), lineHeight = 20.sp, style = MaterialTheme.typography.bodySmall)
        Text(text = adminFee.loyalFee.toString().toFeeText(), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, modifier = Modifier
            .weight(2.5f), lineHeight = 20.sp, style = MaterialTheme.typography.headlineSmall)
        Text(text = adminFee.nonLoyalFee.toString().toFeeText(), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp,
            modifier = Modifier
                .weight(2.5f), textAlign = TextAlign.Center, lineHeight = 20.sp,
            style = MaterialTheme.typography.headlineSmall)
    }
}

/**
 * onDismissClick serves both the toolbar close icon and the confirm button. The default view model
 * comes from hiltViewModel, scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun LateFeesBottomSheet(modifier: Modifier = Modifier, onDismissClick: () -> Unit = {}, bridaBexViewModel: BridaBexViewModel = hiltViewModel()) {
    val getAdminFeeState by bridaBexViewModel.adminFee.observeAsState()
    val getLoadingState by bridaBexViewModel.isLoading.observeAsState()
    val getErrorState by bridaBexViewModel.errorEvent.observeAsState()

    // The Unit key makes this effect run once when the sheet enters composition, not on each
    // recomposition, so data is fetched again only if the sheet leaves composition and comes back.
    LaunchedEffect(Unit) {
        bridaBexViewModel.fetchAdminFee()
    }

    Column(modifier = modifier) {
        BottomSheetCommonToolbar(title = stringResource(R.string.kyc_late_fees), modifier = Modifier.fillMaxWidth(), closeIcon = onDismissClick)
        val errorMessage = getErrorState?.message // Ambil pesan error
        // The error check comes first, so a non-empty message hides the progress bar and the list
        // even while isLoading is true. An error whose message is null or empty falls through to
        // the loading and content checks.
        if (!errorMessage.isNullOrEmpty()) {
            HorizontalErrorView(message = getErrorState?.message.toString(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        } else if (getLoadingState == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            Text(
                text = stringResource(R.string.kyc_awan_tempo_late_fee_information),
                color = InformationTextColor,
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodySmall,
            )

            // When data is null or empty, only the information text is drawn and there is no
            // confirm button, so the sheet can be closed only from the toolbar.
            if (!getAdminFeeState?.data.isNullOrEmpty()) {
                val context = LocalContext.current
                var lateFees: AdminFeeData.AdminFee
                val listFee: ArrayList<AdminFeeData.AdminFee> = arrayListOf()
                // Only the first two fee tiers are shown, with localized range labels
                getAdminFeeState?.data?.forEachIndexed { index, adminFee ->
                    when (index) {
                        0 -> {
                            lateFees = AdminFeeData.AdminFee(
                                amountRange = context.getString(R.string.kyc_zero_to_fifty_million),
                                loyalFee = adminFee.loyalFee,
                                nonLoyalFee = adminFee.nonLoyalFee,
                            )
                            listFee.add(lateFees)
                        }

                        1 -> {
                            lateFees = AdminFeeData.AdminFee(
                                amountRange = context.getString(R.string.kyc_above_fifty_million),
                                loyalFee = adminFee.loyalFee,
                                nonLoyalFee = adminFee.nonLoyalFee,
                            )
                            listFee.add(lateFees)
                        }
                    }
                }
                // listFee is rebuilt on every recomposition of this branch. Converting it to
                // ImmutableList gives the child composable a parameter type that Compose treats as
                // stable.
                BridaBexLateFeesList(
                    lateFeesArrayList = listFee.toImmutableList(),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 12.dp,
                        end = 12.dp,
                    ),
                )

                AwanPrimaryBottomSheetButton(
                    text = stringResource(R.string.kyc_i_understand),
                    onClick = { onDismissClick() }
                )
            }
        }
    }
}
