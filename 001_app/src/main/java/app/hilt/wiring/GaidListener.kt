/*
 * Handles the advertising ID result. A non-null ID is saved to preferences, logged to analytics,
 * and passed as the device ID to the home activity's scraping-status check, after which the
 * provider's disposables are disposed. A null ID does nothing.
 */
package app.hilt.wiring

import advertising.AdIdProvider
import analytics.AnalyticsProvider
import android.os.Bundle

class GaidListener(
    private val activity: com.teltatix.app.home.HomeActivity,
    private val adIdProvider: AdIdProvider,
    private val withFallback: Boolean
) : AdIdProvider.AdIdCallback {
    override fun onAdId(adId: String?) {
        adId?.let {
            val bundle = Bundle()
            bundle.putString("gaid", it)
            activity.preferences.setGaId(it)
            AnalyticsProvider.instance().logEvent(bundle, "event_app_launch_gaid")
            com.teltatix.app.home.HomeActivity.checkScrapingStatus(
                adIdProvider,
                activity,
                AnalyticsProvider.instance(),
                it,
                withFallback
            )
            adIdProvider.disposables.dispose()
        }
    }
}
