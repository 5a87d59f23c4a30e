/*
 * Collects journey names for each event name and attaches them to the next JSON event with that
 * name, then logs that event to Firebase Analytics. Journeys reach Firebase only if dispatch runs
 * before dispatchJson.
 */
package app.analytics2

import jsonutil.JsonToBundle
import com.google.firebase.analytics.FirebaseAnalytics
import webbridge.ScriptMessageHandler
import org.json.JSONArray
import org.json.JSONObject

class DirectJourneyTracker(private val firebase: FirebaseAnalytics) : ScriptMessageHandler {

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
            // The entry is set to null rather than removed, so the next dispatch starts a new
            // array, and a repeat dispatchJson with no dispatch in between sends no journeys.
            pendingJourneys[event] = null
        }

        firebase.logEvent(
            event,
            JsonToBundle.toBundle(json)
        )
    }

}
