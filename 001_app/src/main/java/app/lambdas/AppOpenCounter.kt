/*
 * Counts app opens in a Mixpanel super property when invoked with online true, and copies the
 * incremented count into the shared IntRef; an offline call does nothing.
 */
package app.lambdas

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import reporting.ErrorReporter

class AppOpenCounter(
    val context: Context,
    val state: Ref.IntRef
) : (Boolean) -> Unit {
    val countKey = "#_of_app_open"
    override fun invoke(online: Boolean) {
        if (online) {
            val eventSender = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true)
            val existedProperties = eventSender.superProperties
            val updatedProperties = JSONObject()
            updatedProperties.put(countKey, 1)

            // Setting initial count
            if (!existedProperties.has(countKey)) {
                eventSender.registerSuperProperties(updatedProperties)
            }

            // When 3 is already stored, the count becomes 4, is re-registered with the other super
            // properties and written to state.element; a JSON read failure is reported and leaves
            // state unchanged.
            if (existedProperties.has(countKey)) {
                try {
                    // Incrementing counter
                    val currentCount = existedProperties.getInt(countKey) + 1
                    existedProperties.put(countKey, currentCount)
                    eventSender.registerSuperProperties(existedProperties)

                    state.element = currentCount
                } catch (e: JSONException) {
                    ErrorReporter.getInstance().report(e)
                }
            }
        }
    }
}
