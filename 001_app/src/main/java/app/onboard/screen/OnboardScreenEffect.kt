package app.onboard.screen

import android.content.Context
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class OnboardScreenEffect(private val model: OnboardViewModel, private val context:Context) {
    operator fun invoke() {
        model.launchInScope(context)
        // A missing key reads as false, so the referrer connection is made until the flag is
        // stored as true.
        if (!model.preferences.sharedPreferences.getBoolean("is_referral_api", false)) {
            val installReferrerTracker = model.installReferrerTracker
            // This is assigned before startConnection, so it is already in place when
            // installReferrerTracker, the connection callback, is notified.
            installReferrerTracker.listener = InstallSourceListener(model)
            installReferrerTracker.referrerClient.startConnection(installReferrerTracker)
        }
    }
}
