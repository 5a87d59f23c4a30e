/*
 * Composable body placed inside the line-of-credit background's column: an 8 dp spacer, then the
 * upgrade limits screen at full width with 16 dp of bottom padding. The upgrade action built by
 * the caller is passed through unchanged. The four screen callbacks map to handlers built from the
 * fragment: apply goes to the BridaBex card click, disburse to the EP homepage click, upgrade to
 * setting the online order flag, and expired limit to refreshing the merchant state.
 */
package app.home.handlers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.credit.LineOfCreditUpgradeScreens
import app.upgrade.UpgradeLimitsAction
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Composable content for line-of-credit upgrade screen.
 */
class LineOfCreditContent(
    private val upgradeAction: UpgradeLimitsAction.Impl,
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Spacer(modifier = Modifier.height(8.dp))
        LineOfCreditUpgradeScreens.UpgradeLimitsScreen(
            upgradeAction,
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
            onApply = OnBridaBexCardClick(fragment),
            onDisburse = EpHomepageClickAction(fragment),
            onUpgrade = DashboardFlagAction(fragment),
            onExpiredLimit = KycTierUpdateAction(fragment),
        )
    }
}
