package app.home.handlers

import androidx.compose.runtime.Composable
import app.credit.MerchantHeader
import app.credit.rememberMerchantState
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Composable content: Logged-in merchant header.
 */
class LoginMerchantHeaderContent(
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun invoke() {
        val f = fragment
        // A missing key yields an empty string, and the elvis below covers a stored null.
        val merchantName = f.preferences.preferences
            .getString("loginMerchantName", "")
        val rating = f.merchantRating.value.toString()
        val merchant = rememberMerchantState(
            merchantName ?: "", rating
        )
        // Pairs online-order creation with KYC upgrade. It is rebuilt on each recomposition.
        val upgradeAction = UpgradeLimitsAction.Impl(
            OnlineOrderAction(f),
            KycUpgradeAction(f)
        )
        // content runs with a ColumnScope receiver, which is passed on as `this`.
        MerchantHeader(
            merchantState = merchant,
            content = {
                LineOfCreditContent(
                    upgradeAction, f
                )(this)
            }
        )
    }
}
