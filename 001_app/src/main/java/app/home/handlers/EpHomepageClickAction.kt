/*
 * Tracks the EP homepage click. If the fragment still has a context, it then opens onboarding when
 * terms are accepted and the tempo cloud intent otherwise.
 */
package app.home.handlers

import app.image.Navigator
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Handles EP homepage click action.
 */
class EpHomepageClickAction(
    private val fragment: DashboardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.trackEvent("click_EP_homepage", "", "")
        // When no context is attached nothing is launched, although the event has already been
        // tracked.
        fragment.context?.let {
            if (fragment.preferences.isTermsAccepted()) {
                fragment.startActivity(Navigator.intents.onBoardIntent(it))
            } else {
                fragment.startActivity(Navigator.intents.tempoCloudIntent(it, 2))
            }
        }
    }
}
