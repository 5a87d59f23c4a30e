/*
 * Sends each tracked event to Mixpanel, but only when the feature flag callback passes true, and
 * then to the analytics provider. The session preferences and the feature flag config are reached
 * lazily through a Hilt entry point, so neither is looked up before its first use. track builds a
 * full JSON property set for Mixpanel and a smaller Bundle for the provider. logMerchant sets the
 * provider's user id and logs an event with the given name.
 */
package analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.teltatix.app.network.model.EventTrackerModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig
import analytics.AnalyticsProvider
import prefs.AppPreferences
import org.json.JSONException
import org.json.JSONObject
import featureflag.FeatureFlagConfig

class AnalyticsTracker(private val context: Context) {
    /**
     * A context that is not an Application falls back to its applicationContext, so the entry
     * point is always looked up on the application.
     */
    private val entryPoint: Lazy<TrackerEntryPoint> = lazy {
        EntryPointAccessors.fromApplication(
            (context as? Application) ?: context.applicationContext,
            TrackerEntryPoint::class.java
        )
    }

    private val featureFlag: Lazy<FeatureFlagConfig> = lazy { entryPoint.value.getFeatureFlagConfig() }
    private val session: Lazy<AppPreferences> = lazy { entryPoint.value.getSession() }

    fun getSession(): AppPreferences = session.value

    /**
     * track
     *
     * Tracks an event with the given [event].
     *
     * When tracking is enabled, the [event] is sent to the event tracker as JSON with the properties
     * journey, status, gaid, payment_method, type, result, amount, helped_by_sales, tenor, and promo_id.
     * The event is also sent to the analytics service provider.
     *
     */
    fun track(event: EventTrackerModel) {
        val properties = JSONObject()
        // JSONObject.put with a null value removes the key, so missing properties are left out of
        // the Mixpanel payload.
        properties.put("journey",event.journey)
        properties.put("status", event.properties?.status)
        properties.put("gaid", event.properties?.gaId)

        properties.put("payment_method",event.payment_method)
        properties.put("type",event.type)
        properties.put("result",event.result)
        properties.put("amount",event.properties?.amount)
        properties.put("helped_by_sales",event.properties?.help_by_sales)
        properties.put("tenor", event.properties?.tenor)
        properties.put("promo_id", event.properties?.promoId)

        // Nothing in this block runs unless the callback receives true.
        featureFlag.value.mixPanel(null) {
            if (it) {
                val tracker = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true)
                tracker.identify(session.value.getLoginMerchantId())
                // the profile is only identified when the merchant id is the tracker's current distinct id
                val people = tracker.people
                if (people != null) {
                    val merchantId = session.value.getLoginMerchantId()
                    if (!tracker.hasOptedOutTracking()) {
                        val distinctId = tracker.distinctId
                        if (merchantId == distinctId) {
                            people.identify(merchantId)
                        }
                    }
                }
                val profile = tracker.people
                val profileMerchantId = session.value.getLoginMerchantId()
                // This check is separate from the distinct-id block above, so the profile property
                // is set whether or not the ids matched.
                if (!tracker.hasOptedOutTracking()) {
                    try {
                        // The backslash escapes Kotlin's string template, so the key is the
                        // literal text $merchantId.
                        profile.set(JSONObject().put("\$merchantId", profileMerchantId))
                    } catch (e: JSONException) {
                        // the profile update is skipped
                    }
                }
                tracker.track(event.eventName, properties)
            }
        }
        // Spaces become underscores, so "Order Placed" is logged as "Order_Placed". A null name is
        // logged as an empty string.
        val eventName = event.eventName?.replace(" ", "_")
        val bundle = Bundle().apply {
            putString("merchantId", session.value.getLoginMerchantId())
            // Journey is added only when it is non-empty, but gaid and status are put even when
            // they are null.
            if (!event.journey.isNullOrEmpty()) {
                putString("journey", event.journey.toString())
            }
            putString("gaid", event.properties?.gaId)
            putString("status", event.properties?.status)
        }
        AnalyticsProvider.getInstance().logEvent(bundle, eventName ?: "")
    }

    /**
     * The logged-in merchant id becomes the provider's user id and is also sent under merchant_id
     * with the given event name.
     */
    fun logMerchant(name: String){
        val bundle = Bundle().apply {
            putString("merchant_id",session.value.getLoginMerchantId())
        }
        AnalyticsProvider.getInstance().setUserId(session.value.getLoginMerchantId())
        AnalyticsProvider.getInstance().logEvent(bundle,name)
    }

    /**
     * This Hilt entry point lets this class, which is not injected, reach the singleton session
     * and feature flag bindings.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface TrackerEntryPoint {
        fun getSession(): AppPreferences
        fun getFeatureFlagConfig(): FeatureFlagConfig
    }
}
