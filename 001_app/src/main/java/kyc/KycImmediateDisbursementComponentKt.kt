/*
 * Shows a clickable immediate-disbursement card during certain KYC steps. On entering composition
 * it asks the view model to fetch, then watches the model's isLoading LiveData. The card, and the
 * visible callback, appear only while isLoading is true and currentStep is one of three named
 * steps.
 */
package kyc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.ColorPalette
import com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel

@Composable
public fun KycImmediateDisbursementComponent(
    modifier: Modifier = Modifier,
    model: ImmediateDisbursementViewModel = viewModel(),
    currentStep: String? = "",
    onClick: () -> Unit = {},
    visible: () -> Unit = {},
) {
    // Keyed on Unit, this fetch runs once each time the component enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchImmediateDisbursement()
    }

    // This starts at false, so nothing renders until the LiveData emits true.
    val isLoading = model.isLoading.observeAsState(false)

    if (isLoading.value) {
        // The default "" or a null currentStep matches none of the listed steps, so nothing shows.
        if (currentStep in listOf("PERSONAL_DATA", "LIMIT_APPLICATION", "SUPPLIER_SELECTION")) {
            // The key is always true inside this branch, so visible() fires once each time the
            // branch enters composition.
            LaunchedEffect(isLoading.value, block = {
                visible()
            })
            Column(modifier = modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(8.dp))
                // The whole card is clickable, and its test tag lets UI tests find it.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick() }
                        .testTag("immediateDisbursementCard"),
                    colors = CardDefaults.cardColors(containerColor = ColorPalette.swatchI)
                ) {
                    ImmediateDisbursementCardContent()
                }
            }
        }
    }
}
