/*
 * Wraps the home activity's scraping-status check as a no-argument function. The provider,
 * activity, analytics, device ID and fallback flag are captured at construction, so it can run
 * later.
 */
package app.hilt.wiring

import advertising.AdIdProvider

class LaunchStartAction(
    private val locationProvider: AdIdProvider,
    private val activity: com.teltatix.app.home.HomeActivity,
    private val analytics: analytics.AnalyticsProvider,
    private val deviceId: String,
    private val withFallback: Boolean
) : () -> Unit {
    override fun invoke() {
        com.teltatix.app.home.HomeActivity.checkScrapingStatus(
            locationProvider,
            activity,
            analytics,
            deviceId,
            withFallback
        )
    }
}
