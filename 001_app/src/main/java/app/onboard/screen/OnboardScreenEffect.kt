package app.onboard.screen

import android.content.Context
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class OnboardScreenEffect(private val model: OnboardViewModel, private val context:Context) {
    operator fun invoke() {
        model.launchInScope(context)
        // A missing key reads as false, so the referrer connection is made until the flag is
        // stored as true.
        if (!model.preferences.sharedPreferences.getBoolean("is_referral_api", false)) {
            val sessionStore = model.sessionStore
            // This is assigned before startConnection, so it is already in place when
            // sessionStore, the connection callback, is notified.
            sessionStore.listener = InstallSourceListener(model)
            sessionStore.referrerClient.startConnection(sessionStore)
        }
    }
}
