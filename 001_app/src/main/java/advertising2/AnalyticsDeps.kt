/*
 * Bundles the application context and preferences read by AppOpenTracker, with a feature flag
 * config held in a var so it can be replaced after construction.
 */
package advertising2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import featureflag.FeatureFlagConfig
import prefs.AppPreferences

internal class AnalyticsDeps(
    @ApplicationContext val context: Context,
    val preferences: AppPreferences,
    var featureFlag: FeatureFlagConfig
)
