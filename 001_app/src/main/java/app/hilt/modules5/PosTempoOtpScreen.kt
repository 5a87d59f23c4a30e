package app.hilt.modules5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.network.callback.NetworkError
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.OtpTextField
import com.teltatix.app.stilib.data.model.response.OrderDetailsByIdResponse
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse
import com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel
import components.LoadingView
import components.MessageDialog
import components.ShowTitledContent
import kotlinx.coroutines.launch

/**
 * Signs a POS-Tempo loan: sends an OTP to the member's [phoneNumber] as the screen
 * opens, checks the typed code for the transaction [trxNumber], then loads the order the loan
 * pays and reports it to [onSubmit] (success, order id, order date, supplier name).
 */
@Composable
fun PosTempoOtpScreen(
    phoneNumber: String,
    trxNumber: String,
    onDismiss: () -> Unit,
    onSubmit: (isSuccess: Boolean, orderId: String, orderDate: String, supplierName: String) -> Unit,
    viewModel: PosTempoOtpViewModel = hiltViewModel()
) {
    val sendOtp: () -> Unit = {
        viewModel.viewModelScope.launch {
            SendOtpExecuteRoutine(this, viewModel, true, "send", true, viewModel, phoneNumber).run()
        }
    }
    val loading by viewModel.loadingState.collectAsState(initial = false)
    val error by viewModel.errorState.collectAsState(initial = null)
    val validated by remember { ValidateStateLazy(viewModel)() }.collectAsState(initial = null)
    val confirmed by remember { ConfirmStateLazy(viewModel)() }.collectAsState(initial = null)
    var otp by remember { mutableStateOf("") }
    var errorShown by remember { mutableStateOf<Any?>(null) }

    LaunchedEffect(Unit) { sendOtp() }

    // A validated code loads the order the loan pays, once per validation result.
    LaunchedEffect(validated) {
        if ((validated as? PrivyVerificationResponse)?.data?.validated == true) {
            viewModel.viewModelScope.launch {
                ConfirmLoanExecuteRoutine(this, viewModel, true, "confirm", true, viewModel, trxNumber).run()
            }
        }
    }
    LaunchedEffect(confirmed) {
        val order = (confirmed as? OrderDetailsByIdResponse)?.data ?: return@LaunchedEffect
        onSubmit(true, order.orderId?.toString().orEmpty(), order.createdAt.orEmpty(), order.orderInfo?.supplierName.orEmpty())
    }

    if (loading == true) LoadingView()
    val networkError = error as? NetworkError
    if (networkError?.cause != null && errorShown !== networkError) {
        MessageDialog(message = networkError.errorMessage(), onDismiss = { errorShown = networkError })
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        ShowTitledContent(title = stringResource(R.string.label_pos_tempo_otp_toolbar), onBack = onDismiss)
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.label_pos_tempo_otp_input_msg), style = MaterialTheme.typography.bodyMedium)
            Text(text = phoneNumber, style = MaterialTheme.typography.titleSmall)
            // The loan-signing code has five characters, as on the older POS OTP screen.
            OtpTextField(
                otpText = otp,
                modifier = Modifier.padding(vertical = 16.dp),
                otpCount = 5,
                onOtpTextChange = { text, _ -> otp = text }
            )
            TextButton(onClick = sendOtp) { Text(text = stringResource(R.string.button_resend)) }
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = otp.length == 5,
                onClick = {
                    viewModel.viewModelScope.launch {
                        validateOtpRoutine(viewModel, true, "validate", true, viewModel, phoneNumber, otp)
                    }
                }
            ) {
                Text(text = stringResource(R.string.button_continue))
            }
        }
    }
}
