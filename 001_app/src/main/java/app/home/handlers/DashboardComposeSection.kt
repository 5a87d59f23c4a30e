package app.home.handlers

import androidx.compose.runtime.Composable
import com.teltatix.app.home.dashboard.DashboardFragment
import app.recommendation.Recommendations

/**
 * Each run of the lambda builds a fresh pair of click handlers, both sharing the same fragment and
 * source.
 */
internal fun DashboardComposeSection(
    fragment: DashboardFragment,
    source: String
): @Composable () -> Unit = {
    Recommendations(
        itemCount = fragment.itemCount,
        title = fragment.title,
        subtitle = fragment.subtitle,
        onItemClick = RecommendedSkuClickAction(fragment, source),
        onSeeMoreClick = SeeMoreSkuClickAction(fragment, source)
    )
}
