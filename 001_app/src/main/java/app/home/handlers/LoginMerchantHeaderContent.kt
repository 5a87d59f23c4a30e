/*
 * Composable header for a logged-in merchant. It reads the stored merchant name and the current
 * rating, turns them into remembered merchant state, and draws the line-of-credit background. The
 * background holds a view-all link to ValteVanActivity and the upgrade content.
 */
package app.home.handlers

import android.content.Intent
import androidx.compose.runtime.Composable
import app.credit.rememberMerchantState
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity
import com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditBackground

/**
 * Composable content: Logged-in merchant header.
 */
class LoginMerchantHeaderContent(
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun invoke() {
        // Falls back to an empty string when the key is unset. The later ?: covers a null result.
        val merchantName = fragment.preferences.preferences
            .getString("loginMerchantName", "")
        val rating = fragment.merchantRating.value.toString()
        // Both the name and the rating reach rememberMerchantState as text.
        val merchant = rememberMerchantState(
            merchantName ?: "", rating
        )
        // Built anew on each composition. Its two handlers start draft order fetching for a new
        // order and run the KYC upgrade routing.
        val upgradeAction = UpgradeLimitsAction.Impl(
            OnlineOrderAction(fragment),
            KycUpgradeAction(fragment)
        )
        // content runs with a ColumnScope receiver, which is passed on as `this`.
        LineOfCreditBackground(
            uiState = merchant,
            onViewAllClick = { fragment.startActivity(Intent(fragment.requireContext(), ValteVanActivity::class.java)) },
            content = {
                LineOfCreditContent(
                    upgradeAction, fragment
                )(this)
            }
        )
    }
}
