/*
 * Draws the order-cancellation screen: a toolbar, a list of five fixed reasons built by
 * ReasonListBuilder, and a free-text field plus length counter while "other" is picked. The picked
 * reason and the visibility of the field live in local remembered state. Error messages, loading
 * state and typed text come from the view model's LiveData. An error dialog and a loading overlay
 * appear over the content. The bottom bar hands an enabled flag, the view model, the snackbar
 * state and a coroutine scope to CancelButtonContainer.
 */
package app.cancellation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel
import com.teltatix.app.auth.register.component.ProgressDialogLoader as LoadingOverlay
import com.teltatix.app.core.ui.presentation.components.ButtonContainerWithShadow as BottomActionBar
import com.teltatix.app.core.ui.presentation.components.CommonToolbar
import com.teltatix.app.core.ui.presentation.components.ErrorDialog

/**
 * reason and onClick are only forwarded to CancelButtonContainer, as requestId and onDismiss.
 * onDismiss serves the toolbar back action.
 */
@Composable
fun CancellationContent(
    modifier: Modifier = Modifier,
    reason: String = "",
    model: TenorCancellationViewModel = hiltViewModel(),
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // An empty string means nothing is picked yet, which keeps the action disabled.
    val selectedReason = remember { mutableStateOf("") }
    // Kept apart from selectedReason, and both holders go to ReasonListBuilder.
    val isOtherSelected = remember { mutableStateOf(false) }
    val errorState = model.messages.observeAsState()
    val isLoading = model.loading.observeAsState()
    // Starts empty so the counter and the enable check work before the view model emits.
    val hintWriteReason = model.cancellationReasonView.observeAsState("")
    // Resolved once and used both as the last list entry and in the enable check, so both compare
    // the same localized text.
    val other = stringResource(R.string.other)

    val error = errorState.value
    if (error != null) {
        // Nulling the LiveData makes error null on the next recomposition, which removes the
        // dialog. Outside taps and the neutral button share this.
        val dismiss = { model.messages.value = null }
        Dialog(onDismissRequest = dismiss) {
            ErrorDialog(
                message = error.errorMessage(),
                onNeutralClick = dismiss,
            )
        }
    }
    // A null value before the first emission counts as not loading.
    if (isLoading.value == true) {
        LoadingOverlay()
    }

    // The enable check finds "other" by string equality, not by its position in this list.
    val reasons = listOf(
        stringResource(R.string.supplier_input_error),
        stringResource(R.string.otp_transaction_constraints),
        stringResource(R.string.nominal_error),
        stringResource(R.string.change_of_goods),
        other
    )
    // Host state and scope survive recomposition and are passed down to CancelButtonContainer.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            Column {
                CommonToolbar(
                    title = stringResource(R.string.reason_for_order_cancellation),
                    onBackClick = onDismiss,
                )
                Text(
                    text = stringResource(R.string.why_do_you_want_to_cancel_this_order),
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // ReasonListBuilder's result is the list content.
                LazyColumn(
                    modifier = Modifier.padding(top = 16.dp),
                    content = ReasonListBuilder(reasons, selectedReason, isOtherSelected, other),
                )

                // Free-text reason, only shown when "other" is picked
                if (isOtherSelected.value) {
                    // The text is held in the view model rather than in local state, and each edit
                    // goes through ReasonInputHandler(model).
                    OutlinedTextField(
                        value = hintWriteReason.value,
                        onValueChange = ReasonInputHandler(model),
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(120.dp),
                        label = CancellationComposables.reasonHintLambda,
                        maxLines = 4,
                    )
                    // Shows the typed length against 60, so 12 characters read "12/60". It only
                    // displays the count.
                    Text(
                        text = "${hintWriteReason.value.length}/60",
                        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 4.dp).fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(16.dp))
            }

            // A reason must be chosen; "other" additionally needs some text
            val isEnabled = selectedReason.value != "" &&
                !(selectedReason.value == other && hintWriteReason.value.length <= 0)
            // With "other" picked and nothing typed, isEnabled is false, and one typed character
            // makes it true. Any of the first four reasons enables it whatever the text holds.
            BottomActionBar {
                CancelButtonContainer(
                    enabled = isEnabled,
                    viewModel = model,
                    requestId = reason,
                    scope = scope,
                    dialogState = snackbarHostState,
                    onDismiss = onClick,
                )
            }
        }
    }
}

/**
 * A reason counts as selected only when selectedReason equals text exactly, which drives both the
 * radio state and the label style. Only the radio button reports text to onClick; the Row has no
 * click handler unless the modifier adds one.
 */
@Composable
fun ReasonOptionButton(
    text: String,
    modifier: Modifier = Modifier,
    selectedReason: String = "",
    onClick: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
    ) {
        RadioButton(
            selected = selectedReason == text,
            onClick = { onClick(text) }
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = if (selectedReason == text) {
                MaterialTheme.typography.labelLarge
            } else {
                MaterialTheme.typography.bodyLarge
            },
        )
    }
}
