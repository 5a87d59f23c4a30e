/*
 * Builds the two-button bottom bar of the tenor selection screen as a composable lambda on
 * ButtonContainerScope. Clicking the full-width primary button runs LoanConfirmationView, which
 * receives the view model, handshake id, selected-tenor state, handshake state and submit
 * callback. The secondary button launches the submit-and-navigate action in the supplied scope.
 * Both button contents come from shared TenorSelectionSingletons values.
 */
package app.tenor.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ClickableContainer
import app.ui.ClickableSurface
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel
import kotlinx.coroutines.CoroutineScope

internal class TenorSelectionBottomBarContent(
    private val selectedTenor: MutableState<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant?>,
    private val viewModel: TenorSelectionViewModel,
    private val handshakeId: String,
    private val handshakeState: State<HandShakeTransactionResponse.HandShakeTransaction?>,
    private val onSubmit: (LastLoanTransactionResponse) -> Unit,
    private val scope: CoroutineScope,
    private val navigator: Navigator,
) : @Composable ButtonContainerScope.() -> Unit {
    @Composable
    override fun invoke(containerScope: ButtonContainerScope) {
        // The primary button is only enabled once a tenor has been selected
        ClickableContainer(
            modifier = Modifier.fillMaxWidth(),
            onClick = LoanConfirmationView(viewModel, handshakeId, selectedTenor, handshakeState, onSubmit),
            enabled = selectedTenor.value != null,
            content = TenorSelectionSingletons.primaryButtonContent
        )

        // This button has no enabled condition, so it can be tapped before any tenor is chosen.
        ClickableSurface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            onClick = LaunchSubmitAction(navigator, scope),
            content = TenorSelectionSingletons.secondaryButtonContent
        )
    }
}
