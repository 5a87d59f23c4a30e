package com.teltatix.app.onboarding.presentation.screen

// Forwards the screen's permission request to the activity.
internal class OnboardPermissionHandler(
    private val activity: OnboardActivity
) : Function2<() -> Unit, () -> Unit, Unit> {
    /**
     * The granted and denied callbacks are passed through unchanged, and the activity decides
     * which one runs.
     */
    override fun invoke(granted: () -> Unit, denied: () -> Unit) {
        activity.requestLocationPermission(
            granted = granted,
            denied = denied
        )
    }
}
