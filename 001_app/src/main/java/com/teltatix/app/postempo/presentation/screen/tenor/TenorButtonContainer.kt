/*
 * Lays out the tenor sheet's two action buttons. The primary button works only once a tenor
 * variant is selected; it logs analytics and passes the handshake id, the selected variant and the
 * transaction amount to TenorSelectionViewModel.submitTenorDetails, which forwards the response to
 * goToLoanConfirmationScreen on success. The secondary button logs a cancel event and hides the
 * modal bottom sheet in the given coroutine scope. The click handlers read the passed State
 * holders when clicked, so they always use the current selection and transaction.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import com.teltatix.app.network.model.response.HandShakeTransactionResponse.HandShakeTransaction
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration
import com.teltatix.app.postempo.presentation.screen.tenor.ComposableSingletons.TenorSelectionScreenKt.cancelButtonLabel
import com.teltatix.app.postempo.presentation.screen.tenor.ComposableSingletons.TenorSelectionScreenKt.continueButtonLabel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import analytics.TenorAnalytics

import z.e_2

// Receiver is the content scope of ButtonContainerWithShadow.
@Composable
fun e_2.TenorButtonContainer(
    analytics: TenorAnalytics?,
    viewModel: TenorSelectionViewModel,
    handshakeId: String,
    isSalesChecked: State<Boolean?>,
    selectedTenorVariant: MutableState<Configuration.TenorVariant?>,
    transaction: State<HandShakeTransaction?>,
    goToLoanConfirmationScreen: (LastLoanTransactionResponse) -> Unit,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    // Enabled only while a tenor variant is selected. submitTenorDetails also returns early on a
    // null variant, so a click never submits without one.
    PrimaryButton(
        modifier = f_2.d(Modifier),
        onClick = {
            if (isSalesChecked.value == true) {
                // Only an explicit true logs the sales-checked event; both null and false skip it.
                // When it is logged, it comes before the continue event.
                analytics?.trackSalesChecked()
            }
            analytics?.trackContinueClicked()
            viewModel.submitTenorDetails(
                handshakeId = handshakeId,
                tenorVariant = selectedTenorVariant.value,
                trxAmount = transaction.value?.trxAmount,
                onSuccess = { goToLoanConfirmationScreen(it) }
            )
        },
        enabled = selectedTenorVariant.value != null,
        content = continueButtonLabel
    )
    // Cancel sends no request and leaves the selection as it is; it only records the click and
    // dismisses the sheet.
    SecondaryButton(
        modifier = f_2.d(Modifier)
            .padding(bottom = 8.dp),
        onClick = {
            analytics?.trackCancelClicked()
            scope.launch {
                // hide() is a suspending call, so it cannot run directly in the non-suspending
                // onClick; it is launched in the caller-supplied scope.
                bottomSheetState.hide()
            }
        },
        content = cancelButtonLabel
    )
}
