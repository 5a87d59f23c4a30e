package app.credit

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.footer.LearnMoreFooter
import app.telemetry.KycRejectedScreen
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel
import com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel
import com.teltatix.app.network.model.order.OnlineOrderEntity
import enums.EnumOrdinals
import kyc.HalfCircleCard
import kyc.KycApplyCard
import kyc.KycImmediateDisbursementComponent
import kyc.LimitsScreen
import kyc.LoanDetailsCard
import kyc.showExpiredLimit
import kyc.showWaitingCard
import spacing.Gap
import strings.StringResources

object LineOfCreditUpgradeScreens {
    /**
     * Collects both view-model streams and passes plain values to UpgradeLimitsContent, so the
     * content can be driven without view models.
     */
    @androidx.compose.runtime.Composable
    fun UpgradeLimitsScreen(upgradeLimitsAction: UpgradeLimitsAction.Impl, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, lineOfCredit: LineOfCreditViewModel = viewModel(), order: OnlineOrderViewModel = viewModel(), isAbleToApply: Boolean = true, onApply: () -> Unit = NoOpCallbackOne, onDisburse: () -> Unit = NoOpCallbackTwo, onUpgrade: () -> Unit = NoOpCallbackThree, onExpiredLimit: () -> Unit = NoOpCallbackFour) {
        // Until the first emission, the card is chosen from a default LineOfCreditUiState.
        val creditState by lineOfCredit.lineOfCredit.collectAsState(LineOfCreditUiState())
        // This is null until an order arrives, so the content must handle a missing order entity.
        val orderEntity by order.order.collectAsState(null)

        UpgradeLimitsContent(upgradeLimitsAction, modifier, creditState, orderEntity, isAbleToApply, onApply, onDisburse, onUpgrade, onExpiredLimit)
    }

    /**
     * Picks one card from the credit mode, then always adds the disbursement component, an 8 dp
     * gap and the footer, in that order.
     */
    @androidx.compose.runtime.Composable
    fun UpgradeLimitsContent(upgradeLimitsAction: UpgradeLimitsAction.Impl, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, creditState: LineOfCreditUiState = LineOfCreditUiState(), entity: OnlineOrderEntity? = null, isAbleToApply: Boolean = true, onApply: () -> Unit = NoOpCallbackFive, onDisburse: () -> Unit = NoOpCallbackSix, onUpgrade: () -> Unit = NoOpCallbackSeven, onExpiredLimit: () -> Unit = NoOpCallbackEight) {
        HalfCircleCard(modifier) {
            // Read inside composition so the footer launcher gets the current context.
            val context = LocalContext.current
            // The card shown depends on the position of the credit mode.
            when (EnumOrdinals.ordinal(creditState.mode)) {
                0 -> {
                    showWaitingCard(StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion))
                }
                1 -> {
                    KycApplyCard.KycApplyCard(StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), isAbleToApply, onApply)
                }
                2 -> {
                    LoanDetailsCard.LoanDetailsCard(StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), (creditState.creditLimit), entity, androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), (creditState.tenor), (creditState.activePeriod))
                }
                4 -> {
                    KycRejectedScreen.KycRejectedContent(androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), (creditState.reapplyDate))
                }
                5 -> {
                    LimitsScreen.LimitsSection(upgradeLimitsAction, StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), (creditState.creditLimit), entity, androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), (creditState.tenor), (creditState.activePeriod))
                }
                else -> {
                    // Reached for ordinal 3 and any ordinal above 5, so an unhandled mode shows
                    // the expired-limit card.
                    showExpiredLimit(StringResources.getString(android.support.v4.media.session.g_2.b(creditState.mode)), (creditState.creditLimit), (creditState.expiryDate), androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), onExpiredLimit)
                }
            }

            // A null onboarding status is passed on as an empty string.
            KycImmediateDisbursementComponent.KycImmediateDisbursementComponent(status = creditState.kycOnboardingStatus ?: "", onDisburse = onDisburse, onUpgrade = onUpgrade)

            Gap(androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.Modifier.Companion, 8.dp))

            // A new launcher is built on each recomposition, bound to the context read above.
            LearnMoreFooter.showFooter(androidx.compose.foundation.layout.e_2.d(androidx.compose.ui.Modifier.Companion), BridaBexInfoLauncher(context))
        }
    }

    /**
     * Default callbacks that do nothing, so callers supply only the actions they handle.
     */
    object NoOpCallbackOne : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackTwo : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackThree : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackFour : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackFive : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackSix : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackSeven : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
    object NoOpCallbackEight : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {

        }
    }
}
