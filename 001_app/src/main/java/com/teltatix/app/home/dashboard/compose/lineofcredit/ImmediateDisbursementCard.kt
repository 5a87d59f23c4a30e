package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltatix.app.enums.OnBoardStatus
import app.credit.fetchMinKycDecision
import app.theme.CardContainer

/**
 * Composable for min-KYC Immediate Disbursement card
 * Shows only when user is eligible AND in early onboarding states
 * @param modifier Modifier for styling
 * @param viewModel ImmediateDisbursementViewModel (injected by Hilt)
 * @param onboardingStatus Current onboarding status
 * @param onClick Callback when card is clicked
 * @param onMinKycEligible Callback when the card is shown to an eligible user
 */
@Composable
fun ImmediateDisbursementCard(
    modifier: Modifier = Modifier,
    viewModel: ImmediateDisbursementViewModel = hiltViewModel(),
    onboardingStatus: String = "",
    onClick: () -> Unit = {},
    onMinKycEligible: () -> Unit = {}
) {
    // Starts as false, so the card stays hidden until the flow emits a value.
    val isEligible by viewModel.isMinKycEligible.collectAsStateWithLifecycle(false)
    
    // Fetch decision when card appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the card enters composition, not on every
        // recomposition. It runs even while the card is hidden, because it sits before the
        // eligibility check.
        viewModel.executeRoutine(showLoadingOnLaunch = false) { viewModel.fetchMinKycDecision() }
    }

    // Only show if user is eligible AND in early onboarding states
    // AND onboarding status is PERSONAL_DATA, LIMIT_APPLICATION or SUPPLIER_SELECTION
    if (!isEligible ||
        !(onboardingStatus == OnBoardStatus.PERSONAL_DATA.name ||
          onboardingStatus == OnBoardStatus.LIMIT_APPLICATION.name ||
          onboardingStatus == OnBoardStatus.SUPPLIER_SELECTION.name)) {
        // The status is matched against enum names, so the default empty string never shows the
        // card.
        return
    }

    // Placed after the early return, so this fires only while the card is visible. It fires again
    // if the card is hidden and then shown again.
    LaunchedEffect(true) {
        onMinKycEligible()
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        HorizontalDivider(Modifier.padding(vertical = 12.dp))
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .testTag("immediateDisbursementCard"),
            colors = CardDefaults.cardColors(containerColor = CardContainer)
        ) {
            ImmediateDisbursementContent()
        }
    }
}
