/*
 * Sends analytics events to Mixpanel and to AnalyticsProvider, using the logged-in merchant id
 * from preferences as the user identity. Dependencies come lazily from the Hilt singleton
 * component through an entry point built on the application context, so the tracker can be created
 * from any Context without injection. trackEvent and trackProps send to Mixpanel only when the
 * feature flag callback reports true, identifying the user and setting a merchant id profile
 * property first. trackEvent, logActionEvent and logEvent log to AnalyticsProvider outside any
 * flag callback.
 */
package com.teltatix.app.event

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import analytics.AnalyticsProvider
import com.teltatix.app.BuildConfig

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import featureflag.FeatureFlagConfig

import org.json.JSONException
import org.json.JSONObject

import com.mixpanel.android.mpmetrics.MixpanelAPI

class EventTracker(val context: Context) {


    /**
     * Resolved on first use; an Application is used as is, and any other Context is replaced by
     * its application context, because fromApplication needs the application-level component.
     */
    private val entryPoint: TrackerEntryPoint by lazy {
        val applicationContext = context.let {
            if (it is Application) it else it.applicationContext
        }

        val entryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                TrackerEntryPoint::class.java,
            )
        return@lazy entryPoint
    }

    /**
     * Looked up through the same entry point, so first access also creates the entry point.
     */
    private val featureFlag: FeatureFlagConfig by lazy {
        return@lazy entryPoint.getFeatureFlagManager()
    }

    /**
     * Public and shared by every method here as the source of the merchant id.
     */
    val preferences: PreferencesManager by lazy {
        return@lazy entryPoint.getPreferencesManager()
    }

    /**
     * Exposes the two dependencies this class cannot get through constructor injection.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface TrackerEntryPoint {
        fun getPreferencesManager(): PreferencesManager
        fun getFeatureFlagManager(): FeatureFlagConfig
    }

    /**
     * Builds Mixpanel props and a smaller Bundle from the same model; null fields such as
     * properties?.status end up absent from the JSON because JSONObject.put with a null value
     * removes the key.
     */
    fun trackEvent(model: EventTrackerModel) {
        val props = JSONObject()
        props.put("journey", model.journey)
        props.put("status", model.properties?.status)
        props.put("gaid", model.properties?.gaId)
        props.put("payment_method", model.payment_method)
        props.put("type", model.type)
        props.put("result", model.result)
        props.put("amount", model.properties?.amount)
        props.put("helped_by_sales", model.properties?.help_by_sales)
        props.put("tenor", model.properties?.tenor)
        props.put("promo_id", model.properties?.promoId)
        // Nothing is sent to Mixpanel unless the callback receives true.
        featureFlag.mixPanel(null) { isActived ->
            if (isActived) {
                val mixpanel = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true)
                // Identifies with the merchant id first, which is the value the later distinctId
                // comparison checks against.
                mixpanel.identify(preferences.loginMerchantId)
                val people = mixpanel.people
                if (people != null) {
                    val merchantId = preferences.loginMerchantId
                    // the people profile is only identified when it matches the events distinct id
                    if (!mixpanel.hasOptedOutTracking()) {
                        if (merchantId == mixpanel.distinctId) {
                            people.identify(merchantId)
                        }
                    }
                }
                // The profile property is set only when tracking is not opted out; a JSONException
                // from put is swallowed, so the event is still tracked.
                val profile = mixpanel.people
                val profileMerchantId = preferences.loginMerchantId
                if (!mixpanel.hasOptedOutTracking()) {
                    try {
                        // The dollar sign is escaped so the key is the literal $merchantId, not a
                        // Kotlin template.
                        profile.set(JSONObject().put("\$merchantId", profileMerchantId))
                    } catch (e: JSONException) {
                    }
                }
                // Tracked only after identification and the profile update above.
                mixpanel.track(model.eventName, props)
            }
        }
        val eventName = model.eventName
        val params = Bundle()
        // Spaces become underscores, e.g. "Order Paid" becomes "Order_Paid"; a null eventName is
        // logged with an empty name.
        val name = eventName?.replace(" ","_",false)
        params.putString(
            "merchantId",
            preferences.loginMerchantId
        )
        // journey is added only when non-empty, unlike gaid and status below, which are put even
        // when null.
        if (!model.journey.isNullOrEmpty()) {
            params.putString(
                "journey",
                model.journey.toString()
            )
        }

        params.putString(
            "gaid",
            model.properties?.gaId
        )

        params.putString(
            "status",
            model.properties?.status
        )

        // Runs after the flag call, outside its callback.
        AnalyticsProvider.getInstance().logEvent(params, name ?: "")
    }




    /**
     * Logs eventName with a single Action parameter, after setting the analytics user id to the
     * merchant id.
     */
    fun logActionEvent(eventName: String, actionName: String) {
        var properties = LinkedHashMap<String, String>();
        properties.put("Action", actionName)
        val params = Bundle()
        properties?.forEach { (key, value) ->
            params.putString(
                key,
                value.toString()
            )
        }
        // The user id is set on every call, before logging.
        val merchantId = preferences.loginMerchantId
        // sets the analytics user id
        AnalyticsProvider.getInstance().setUserId(merchantId)
        AnalyticsProvider.getInstance().logEvent(params, eventName)
    }

    /**
     * Sends the given JSON to Mixpanel with the same flag, identify and profile steps as
     * trackEvent; nothing goes to AnalyticsProvider.
     */
    fun trackProps(props: JSONObject?) {
        // Every call is tracked under this fixed event name.
        val eventName = "Dortelor SDK Status"
        featureFlag.mixPanel(null) {
            if (it) {
                val mixpanel = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true)
                mixpanel.identify(preferences.loginMerchantId)
                val people = mixpanel.people
                if (people != null) {
                    val merchantId = preferences.loginMerchantId
                    // the people profile is only identified when it matches the events distinct id
                    if (!mixpanel.hasOptedOutTracking()) {
                        if (merchantId == mixpanel.distinctId) {
                            people.identify(merchantId)
                        }
                    }
                }
                val profile = mixpanel.people
                val profileMerchantId = preferences.loginMerchantId
                if (!mixpanel.hasOptedOutTracking()) {
                    try {
                        profile.set(JSONObject().put("\$merchantId", profileMerchantId))
                    } catch (e: JSONException) {
                    }
                }
                // props may be null and is passed to track unchanged.
                mixpanel.track(eventName, props)
            }
        }
    }


    /**
     * Logs a bare event whose only parameter uses the key merchant_id, not the merchantId key used
     * by trackEvent.
     */
    fun logEvent(eventName: String) {
        val params = Bundle()
        params.putString(
            "merchant_id",
            preferences.loginMerchantId
        )
        val merchantId = preferences.loginMerchantId
        // sets the analytics user id
        AnalyticsProvider.getInstance().setUserId(merchantId)
        AnalyticsProvider.getInstance().logEvent(params, eventName)
    }

}
