/*
 * Renders the upgrade-limits card for a line of credit. UpgradeLimitsScreen collects the credit
 * state and the order from view models as Compose state, then hands both to UpgradeLimitsContent.
 * UpgradeLimitsContent picks one card by creditState.mode, then adds the immediate-disbursement
 * card, a spacer and the learn-more footer. titleRes chooses the title from the same mode, so card
 * and title stay in step. The NoOpCallback objects are default click handlers that do nothing.
 */
package app.credit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.footer.LearnMoreFooter
import app.telemetry.KycRejectedScreen
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementCard
import com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel
import com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel
import com.teltatix.app.network.model.order.OnlineOrderEntity
import kyc.HalfCircleCard
import kyc.KycApplyCard
import kyc.LimitsSection
import kyc.LoanDetailsCard
import kyc.showExpiredLimit
import kyc.showWaitingCard

object LineOfCreditUpgradeScreens {
    @Composable
    fun UpgradeLimitsScreen(upgradeLimitsAction: UpgradeLimitsAction.Impl, modifier: Modifier = Modifier, lineOfCredit: LineOfCreditViewModel = viewModel(), order: OnlineOrderViewModel = viewModel(), isAbleToApply: Boolean = true, onApply: () -> Unit = NoOpCallbackOne, onDisburse: () -> Unit = NoOpCallbackTwo, onUpgrade: () -> Unit = NoOpCallbackThree, onExpiredLimit: () -> Unit = NoOpCallbackFour) {
        // An empty LineOfCreditUiState is shown until the flow emits, and each later emission
        // recomposes the card.
        val creditState by lineOfCredit.lineOfCredit.collectAsState(LineOfCreditUiState())
        // Stays null until the order flow emits; the mode 3 and mode 6 cards accept it as
        // nullable.
        val orderEntity by order.order.collectAsState(null)

        UpgradeLimitsContent(upgradeLimitsAction, modifier, creditState, orderEntity, isAbleToApply, onApply, onDisburse, onUpgrade, onExpiredLimit)
    }

    /**
     * Takes all state as parameters, so it can be shown without view models. onApply reaches only
     * the mode 2 card and onExpiredLimit only the fallback card, while onDisburse and onUpgrade go
     * to the disbursement card.
     */
    @Composable
    fun UpgradeLimitsContent(upgradeLimitsAction: UpgradeLimitsAction.Impl, modifier: Modifier = Modifier, creditState: LineOfCreditUiState = LineOfCreditUiState(), entity: OnlineOrderEntity? = null, isAbleToApply: Boolean = true, onApply: () -> Unit = NoOpCallbackFive, onDisburse: () -> Unit = NoOpCallbackSix, onUpgrade: () -> Unit = NoOpCallbackSeven, onExpiredLimit: () -> Unit = NoOpCallbackEight) {
        HalfCircleCard(modifier) {
            val context = LocalContext.current
            // Resolved before the branch so every card gets a title; for example, mode 6 yields
            // your_loan_limit_is, the same as mode 3.
            val title = stringResource(titleRes(creditState.mode))
            // The card shown depends on the credit mode that toLineOfCreditState worked out.
            when (creditState.mode) {
                1 -> {
                    showWaitingCard(title, Modifier.fillMaxWidth())
                }
                2 -> {
                    KycApplyCard(title, Modifier.fillMaxWidth(), isAbleToApply, onApply)
                }
                3 -> {
                    // Modes 3 and 6 receive the same limit, order, tenor and active period; only
                    // mode 6 also gets the upgrade action.
                    LoanDetailsCard(title, creditState.creditLimit, entity, Modifier.fillMaxWidth(), creditState.tenor, creditState.activePeriod)
                }
                5 -> {
                    KycRejectedScreen.KycRejectedContent(title, creditState.reapplyDate, Modifier.fillMaxWidth())
                }
                6 -> {
                    LimitsSection(upgradeLimitsAction, title, creditState.creditLimit, entity, Modifier.fillMaxWidth(), creditState.tenor, creditState.activePeriod)
                }
                else -> {
                    // Reached for mode 4, an expired renewal, and any mode above 6.
                    showExpiredLimit(title, creditState.creditLimit, creditState.expiryDate, Modifier.fillMaxWidth(), onExpiredLimit)
                }
            }

            // Shown under every mode's card; a null onboarding status is passed as an empty
            // string.
            ImmediateDisbursementCard(onboardingStatus = creditState.kycOnboardingStatus ?: "", onClick = onDisburse, onMinKycEligible = onUpgrade)

            Spacer(Modifier.height(8.dp))

            // The footer link uses the Compose context to open BridaBexInfoActivity.
            LearnMoreFooter.showFooter(Modifier.fillMaxWidth(), BridaBexInfoLauncher(context))
        }
    }

    /**
     * The card title of each credit mode.
     */
    private fun titleRes(mode: Int): Int = when (mode) {
        // The fallback card and the fallback title differ: mode 4 gets the passed-active-period
        // title, but mode 7 shows the expired card with the last title below.
        3, 6 -> R.string.your_loan_limit_is
        4 -> R.string.your_loan_has_passed_its_active_period
        5 -> R.string.credit_rejected_ineligible_text
        else -> R.string.stock_a_lot_awan_cash_can_invest_up_to
    }

    /**
     * Default parameters point at these singletons, so the same instance is reused on every call.
     */
    object NoOpCallbackOne : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackTwo : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackThree : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackFour : () -> Unit {
        override fun invoke() {

        }
    }
    /**
     * UpgradeLimitsContent has its own defaults, but UpgradeLimitsScreen always passes its
     * callbacks through, so these apply only when UpgradeLimitsContent is called directly.
     */
    object NoOpCallbackFive : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackSix : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackSeven : () -> Unit {
        override fun invoke() {

        }
    }
    object NoOpCallbackEight : () -> Unit {
        override fun invoke() {

        }
    }
}
