package app.navigation4

import app.analytics2.FirebaseJourneyTracker
import prefs.AppPreferences
import tracking.DefaultFirebaseJourneyTracker

class SettingsHolder (
    cache: DefaultFirebaseJourneyTracker,
    var preferences: AppPreferences
) : ResponseCallback {
    /**
     * Exposes the concrete tracker only through the FirebaseJourneyTracker type.
     */
    val cache: FirebaseJourneyTracker = cache
}
