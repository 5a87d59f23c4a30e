/*
 * Renders a full-width clickable container that cancels a request. The click hands a block to the
 * view model's launchWithSpinner. When requestId is not empty, that block awaits the network
 * cancel call. It then switches to the main dispatcher to show a success snackbar in the caller's
 * scope, and calls onDismiss once that snackbar is dismissed.
 */
package app.cancellation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.ClickableContainer
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
internal fun CancelButtonContainer(
    enabled: Boolean,
    viewModel: TenorCancellationViewModel,
    requestId: String,
    scope: CoroutineScope,
    dialogState: SnackbarHostState,
    onDismiss: () -> Unit
) {
    // The message is resolved here, during composition, because stringResource is composable and
    // cannot be called inside the click lambda or the coroutine.
    val successMessage = stringResource(R.string.order_successfully_cancelled)

    ClickableContainer(
        Modifier.fillMaxWidth(),
        {
            val onSuccess = {
                scope.launch {
                    val result = dialogState.showSnackbar(successMessage)
                    // Only a Dismissed result closes the screen; ActionPerformed leaves it open.
                    if (result == SnackbarResult.Dismissed) {
                        onDismiss()
                    }
                }
            }

            viewModel.launchWithSpinner(block = {
                if (!requestId.isNullOrEmpty()) {
                    viewModel.repository.networkService.cancelHandshakeTransaction(requestId).await()
                }
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            })
        },
        enabled,
        CancellationComposables.continueButtonLambda
    )
}
