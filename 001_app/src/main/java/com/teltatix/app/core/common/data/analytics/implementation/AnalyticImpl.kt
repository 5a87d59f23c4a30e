/*
 * Sends each event and its property object to two tracking backends, and each send depends on a
 * feature flag check. Journey strings collected through addJourney under an event name are
 * attached once to the next track call for that name, and then cleared.
 */
package com.teltatix.app.core.common.data.analytics.implementation

import analytics.Analytic
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.c_2
import dagger.hilt.android.qualifiers.ApplicationContext
import featureflag.FeatureFlagConfig
import org.json.JSONArray
import org.json.JSONObject
import util.ImageFileEncoder

class AnalyticImpl(
    @ApplicationContext private val appContext: Context,
    private val firebase: FirebaseAnalytics,
    private val featureFlag: FeatureFlagConfig
): Analytic {
    /**
     * Keyed by event name; a null value means the journeys were already sent, and addJourney
     * treats it as empty.
     */
    private val pendingJourneys = HashMap<String, JSONArray?>()

    override fun addJourney(eventName: String, vararg event: String) {
        // Appends to any existing array, so calls accumulate: addJourney("a","x") then
        // addJourney("a","y") gives ["x","y"].
        var items = pendingJourneys[eventName]
        if (items == null) {
            items = JSONArray()
        }

        event.forEach {
            items.put(it)
        }

        pendingJourneys[eventName] = items
    }

    override fun track(eventName: String, addedProps: JSONObject) {
        val items = pendingJourneys[eventName]
        if (items != null) {
            // This changes the caller's addedProps, so both backend calls below receive the
            // journeys key.
            addedProps.put("journeys", items)
            pendingJourneys[eventName] = null
        }

        featureFlag.checkMixpanelEnabled(null) {
            if (it) {
                val mixpanelApi = c_2.e(appContext)
                mixpanelApi.k(eventName, addedProps)
            }
        }

        featureFlag.checkFirebaseEnabled(null) {
            if (it) {
                firebase.a(ImageFileEncoder.toBundle(addedProps), eventName)
            }
        }
    }
}
