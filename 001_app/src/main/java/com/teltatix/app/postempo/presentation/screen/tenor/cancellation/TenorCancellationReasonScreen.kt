/*
 * Renders a screen where the user picks why an order is being cancelled and submits that reason.
 * Five fixed reasons appear as radio rows, and the currently picked label is kept in local
 * remembered state. Picking the "other" label reveals a text field whose content lives in the view
 * model's result LiveData and is written through setCancellationText. Errors and loading are also
 * observed from the view model. The submit button passes handshakeId, orderId and the resolved
 * reason to cancelHanshakeAndOrder, and its completion callback shows a snackbar before navigating
 * home.
 */
package com.teltatix.app.postempo.presentation.screen.tenor.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.BackTopAppBar
import com.teltatix.app.core.ui.presentation.components.ButtonContainerWithShadow
import com.teltatix.app.core.ui.presentation.components.CircularProgressDialog
import com.teltatix.app.core.ui.presentation.components.ErrorDialog
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import common.ErrorState
import kotlinx.coroutines.launch

/**
 * Shows one reason as a radio row with its label. The row counts as selected when selectedReason
 * equals its text, so two rows with identical text would both appear selected.
 */
@Composable
fun CancellationReasonRadioButtonWithText(
    text: String,
    modifier: Modifier = Modifier,
    selectedReason: String = "",
    onClick: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // The click hands back the row's own text, so callers store the label string rather than
        // an index.
        RadioButton(
            selected = selectedReason == text,
            onClick = { onClick(text) },
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = if (selectedReason == text) {
                MaterialTheme.typography.labelLarge
            } else {
                MaterialTheme.typography.bodyLarge
            }
        )
    }
}
@Composable
fun TenorCancellationReasonScreen(
    modifier: Modifier = Modifier,
    orderId: Int = -1,
    handshakeId: String = "",
    viewModel: TenorCancellationViewModel = viewModel(),
    goToHome: () -> Unit = {},
    onBackPress: () -> Unit = {}
) {
    // Picking the free-text option is detected by comparing label strings against this value, so
    // it must stay different from the other four labels.
    val otherCancellationReason = stringResource(id = R.string.other)

    // Plain remember keeps these values across recompositions but not across activity recreation.
    var selectedReason by remember { mutableStateOf("") }
    var showTextField by remember { mutableStateOf(false) }
    // With no initial value, observeAsState yields null until the LiveData emits, which is why the
    // checks below are null-tolerant.
    val error by viewModel.errorEvent.observeAsState()
    val isLoading by viewModel.spinnerVisible.observeAsState()
    val cancellationText by viewModel.result.observeAsState("")

    // The dialog appears only while the error carries a throwable. Dismissing it writes
    // ErrorState(null) back into the LiveData so the next emission decides whether it shows again.
    if (error?.throwable != null) {
        ErrorDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = error?.message ?: "",
            onDismiss = { viewModel.errorEvent.value = ErrorState(null) }
        )
    }

    // Comparing to true treats a null, not-yet-emitted spinner value as hidden.
    if (isLoading == true) {
        CircularProgressDialog(modifier = Modifier.clip(MaterialTheme.shapes.large))
    }

    // List order is display order, and the free-text option is placed last.
    val cancellationReasons = listOf(
        stringResource(id = R.string.supplier_input_error),
        stringResource(id = R.string.otp_transaction_constraints),
        stringResource(id = R.string.nominal_error),
        stringResource(id = R.string.change_of_goods),
        otherCancellationReason
    )

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackBarHostState = remember {
        SnackbarHostState()
    }

    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackBarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                BackTopAppBar(
                    title = stringResource(id = R.string.reason_for_order_cancellation),
                    onBackPress = onBackPress
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    text = stringResource(id = R.string.why_do_you_want_to_cancel_this_order),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 16.dp)
                ) {
                    // Choosing any other reason hides the text field but leaves the typed text in
                    // the view model. Re-selecting "other" therefore shows the earlier text again.
                    items(cancellationReasons) { reason ->
                        CancellationReasonRadioButtonWithText(
                            text = reason,
                            selectedReason = selectedReason,
                            onClick = { selected ->
                                selectedReason = selected
                                showTextField = (selectedReason == otherCancellationReason)
                            }
                        )
                    }
                }

                if (showTextField) {
                    // The field is driven by the view model: each keystroke goes through
                    // setCancellationText, and the field displays whatever result holds
                    // afterwards.
                    OutlinedTextField(
                        value = cancellationText,
                        onValueChange = { newText ->
                            viewModel.setCancellationText(newText)
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(120.dp),
                        label = {
                            Text(text = stringResource(id = R.string.reason_for_order_cancellation))
                        },
                        maxLines = 4
                    )
                    // Counter built from the current text length. For example, 12 typed characters
                    // display as "12/60".
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        text = "${cancellationText.length}/60",
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // A reason must be chosen; the "other" reason also needs a typed text
            val isEnabled =
                selectedReason != "" &&
                        !(selectedReason == otherCancellationReason && cancellationText.isEmpty())

            ButtonContainerWithShadow {
                // Resolved here during composition because stringResource is composable and cannot
                // be called inside the onClick lambda.
                val message = stringResource(id = R.string.order_successfully_cancelled)

                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val reason = if (selectedReason == otherCancellationReason) {
                            // For the free-text option, the typed text is sent in place of the
                            // generic label.
                            cancellationText
                        } else {
                            selectedReason
                        }

                        viewModel.cancelHanshakeAndOrder(handshakeId, orderId, reason) {
                            // showSnackbar suspends, so the view model's completion callback
                            // launches it on the screen's remembered scope.
                            scope.launch {
                                val result = snackBarHostState.showSnackbar(
                                    message = message,
                                    duration = SnackbarDuration.Short
                                )
                                // Go home once the confirmation snackbar is dismissed
                                if (result == SnackbarResult.Dismissed) {
                                    // With no action label there is no action to perform, so a
                                    // timeout or swipe returns Dismissed. If the scope is
                                    // cancelled first, goToHome is never reached.
                                    goToHome()
                                }
                            }
                        }
                    },
                    enabled = isEnabled
                ) {
                    Text(text = stringResource(id = R.string.cancel_order))
                }
            }
        }
    }

}
