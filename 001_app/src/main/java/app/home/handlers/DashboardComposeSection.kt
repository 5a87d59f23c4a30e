package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.compose.recommendation.Recommendations

/**
 * Each run of the lambda builds a fresh pair of click handlers, both sharing the same fragment and
 * supplierId.
 */
internal fun DashboardComposeSection(
    fragment: DashboardFragment,
    supplierId: String
): @Composable () -> Unit = {
    Recommendations(
        orderId = fragment.lastLoanDetails.orderId,
        supplierId = fragment.lastLoanDetails.supplierId.orEmpty(),
        supplierName = fragment.lastLoanDetails.supplierName,
        onSkuClick = RecommendedSkuClickAction(fragment, supplierId),
        onLoadMoreClick = SeeMoreSkuClickAction(fragment, supplierId)
    )
}
