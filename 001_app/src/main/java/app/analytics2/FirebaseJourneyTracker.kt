/*
 * Buffers journey names for each event name, then on dispatchJson adds them under "journeys" and
 * sends the event to Mixpanel and to Firebase Analytics. Each destination gets the event only when
 * its feature flag callback reports true. Both destinations receive the same JSONObject, with the
 * journeys already added.
 */
package app.analytics2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig
import jsonutil.JsonToBundle
import featureflag.FeatureFlagConfig
import webbridge.ScriptMessageHandler
import org.json.JSONArray
import org.json.JSONObject

class FirebaseJourneyTracker(
    @ApplicationContext
    private val context: Context,
    private val firebase: FirebaseAnalytics,
    private val featureFlags: FeatureFlagConfig
) : ScriptMessageHandler {

    private val pendingJourneys = HashMap<String, JSONArray?>()

    override fun dispatch(event: String, vararg journeys: String) {
        val subJourneys = pendingJourneys[event] ?: JSONArray()
        journeys.forEach { journey -> subJourneys.put(journey) }
        pendingJourneys[event] = subJourneys
    }

    override fun dispatchJson(event: String, json: JSONObject) {
        val subs = pendingJourneys[event]
        if (subs != null) {
            json.put("journeys", subs)
            pendingJourneys[event] = null
        }

        // Each flag is read through a callback, so tracking happens when the callback runs, which
        // is not necessarily before dispatchJson returns.
        featureFlags.mixPanel(null) {
            if (it) {
                MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true).track(event, json)
            }
        }

        featureFlags.firebaseEvent(null) {
            if (it) {
                firebase.logEvent(
                    event,
                    JsonToBundle.toBundle(json)
                )
            }
        }
    }

}
