package com.teltatix.app.event

import android.app.Application
import android.content.Context
import android.os.Bundle

import bm.n1_2

import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import featureflag.FeatureFlagConfig

import org.json.JSONException
import org.json.JSONObject

import com.mixpanel.android.mpmetrics.c_2

/**
 * Sends each event to Firebase Analytics, and also through a feature-flag-gated branch.
 * Dependencies are resolved lazily through a Hilt entry point.
 */
class EventTracker(val context: Context) {


    /**
     * This is deferred to first use. fromApplication needs the Application, so any Context passed
     * in is mapped to it first.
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

    private val featuretFlag: FeatureFlagConfig by lazy {
        return@lazy entryPoint.getFeatureFlagManager()
    }

    val preferences: PreferencesManager by lazy {
        return@lazy entryPoint.getPreferencesManager()
    }

    /**
     * This entry point lets a class that is not injected fetch singletons from the Hilt graph.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface TrackerEntryPoint {
        fun getPreferencesManager(): PreferencesManager
        fun getFeatureFlagManager(): FeatureFlagConfig
    }

    fun trackEvent(model: EventTrackerModel) {
        // Keys whose value is null are left out, because JSONObject.put with a null value removes
        // the mapping.
        val props = JSONObject()
        props.put("journey", model.getJourney())
        props.put("status", model.properties?.getStatus())
        props.put("gaid", model.properties?.getGaId())
        props.put("payment_method", model.getPayment_method())
        props.put("type", model.getType())
        props.put("result", model.getResult())
        props.put("amount", model.properties?.getAmount())
        props.put("helped_by_sales", model.properties?.getHelp_by_sales())
        props.put("tenor", model.properties?.getTenor())
        props.put("promo_id", model.properties?.getPromoId())
        // The flag gates only this block. The Firebase event below is logged whether or not the
        // flag is on.
        featuretFlag.mixPanel(null) { isActived ->
            if (isActived) {
                val mixpanel = c_2.e(context)
                mixpanel?.g(preferences.getLoginMerchantId())
                val people = mixpanel?.f
                if (people != null) {
                    val merchantId = preferences.getLoginMerchantId()
                    // the people profile is only identified when it matches the events distinct id
                    if (!mixpanel.f()) {
                        val identity = mixpanel.g
                        val distinctId = synchronized(identity) {
                            if (!identity.i) {
                                identity.b()
                            }
                            identity.j
                        }
                        if (merchantId === distinctId) {
                            people.a(merchantId)
                        }
                    }
                }
                val profile = mixpanel.f
                val profileMerchantId = preferences.getLoginMerchantId()
                if (!mixpanel.f()) {
                    // A JSONException here only skips the profile property, and the event is still
                    // tracked.
                    try {
                        profile.c(JSONObject().put("\$merchantId", profileMerchantId))
                    } catch (e: JSONException) {
                    }
                }
                mixpanel.k(model.getEventName(), props)
            }
        }
        val eventName = model.getEventName()
        val params = Bundle()
        // Spaces become underscores, so "Loan Submitted" becomes "Loan_Submitted". A null name is
        // sent as an empty string.
        val name = eventName?.replace(" ","_",false)
        params.putString(
            "merchantId",
            preferences.getLoginMerchantId()
        )
        // journey is added only when it is non-empty, while gaid and status are put even when
        // null.
        if (!model.getJourney().isNullOrEmpty()) {
            params.putString(
                "journey",
                model.getJourney().toString()
            )
        }

        params.putString(
            "gaid",
            model.properties?.getGaId()
        )

        params.putString(
            "status",
            model.properties?.getStatus()
        )

        ro.a_2.a().a(params, name ?: "")
    }




    /**
     * The event carries a single Action property. The user id is set before logging so the event
     * is attributed to the merchant.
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
        val merchantId = preferences.getLoginMerchantId()
        // sets the analytics user id
        val analytics: FirebaseAnalytics = ro.a_2.a()
        val measurement = analytics.a
        measurement.b(n1_2(measurement, merchantId))
        ro.a_2.a().a(params, eventName)
    }

    /**
     * Events here always use the fixed name below and are sent only when the flag is on. props may
     * be null.
     */
    fun trackProps(props: JSONObject?) {
        val eventName = "Dortelor SDK Status"
        featuretFlag.mixPanel(null) {
            if (it) {
                val mixpanel = c_2.e(context)
                mixpanel?.g(preferences.getLoginMerchantId())
                val people = mixpanel?.f
                if (people != null) {
                    val merchantId = preferences.getLoginMerchantId()
                    // the people profile is only identified when it matches the events distinct id
                    if (!mixpanel.f()) {
                        val identity = mixpanel.g
                        val distinctId = synchronized(identity) {
                            if (!identity.i) {
                                identity.b()
                            }
                            identity.j
                        }
                        if (merchantId === distinctId) {
                            people.a(merchantId)
                        }
                    }
                }
                val profile = mixpanel.f
                val profileMerchantId = preferences.getLoginMerchantId()
                if (!mixpanel.f()) {
                    try {
                        profile.c(JSONObject().put("\$merchantId", profileMerchantId))
                    } catch (e: JSONException) {
                    }
                }
                mixpanel.k(eventName, props)
            }
        }
    }


    /**
     * This method uses the key "merchant_id", unlike the "merchantId" key in trackEvent.
     */
    fun logEvent(eventName: String) {
        val params = Bundle()
        params.putString(
            "merchant_id",
            preferences.getLoginMerchantId()
        )
        val merchantId = preferences.getLoginMerchantId()
        // sets the analytics user id
        val analytics: FirebaseAnalytics = ro.a_2.a()
        val measurement = analytics.a
        measurement.b(n1_2(measurement, merchantId))
        ro.a_2.a().a(params, eventName)
    }

}
