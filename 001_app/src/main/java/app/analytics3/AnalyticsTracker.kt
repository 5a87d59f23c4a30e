/*
 * Sends analytics events through AnalyticsProvider.get(), and each call tags the event with the
 * logged-in merchant id read from UserPrefs. trackEvent maps an EventTrackerModel to a Bundle of
 * journey, gaid and status. trackAction logs a single Action parameter, and trackMerchantEvent
 * logs only the merchant id. trackAction and trackMerchantEvent set the provider's user id before
 * logging; trackEvent does not.
 */
package app.analytics3

import analytics.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import app.kyc.store.UserPrefs
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import org.json.JSONObject

class AnalyticsTracker(
    context: Context,
    val userPrefs: UserPrefs) {

    /** Step flags of the KYC onboarding journey; its personal-data button clears both. */
    var firstStepEnabled = true
    var secondStepEnabled = true

    fun trackEvent(model: EventTrackerModel) {
        val properties = JSONObject().apply {
            put("journey", model.journey)
            put("status", model.properties?.status)
            put("gaid", model.properties?.gaId)
            put("payment_method", model.payment_method)
            put("type", model.type)
            put("result", model.result)
            put("amount", model.properties?.amount)
            put("helped_by_sales", model.properties?.help_by_sales)
            put("tenor", model.properties?.tenor)
            put("promo_id", model.properties?.promoId)
        }

        // Spaces become underscores, so "Loan Applied" is logged as "Loan_Applied". A null
        // eventName reaches logEvent as an empty string.
        val setEventName: String? = model.eventName?.replace(
            " ", "_", false)
        val props = Bundle()
        props.putString("merchantId", userPrefs.getLoginMerchantId())
        // journey is added only when it is non-null and non-empty, while gaid and status are put
        // even when they are null.
        if ((model.journey?.isNotEmpty()) == true) props.putString("journey", "${model.journey}")
        props.putString("gaid", model.properties?.gaId)
        props.putString("status", model.properties?.status)
        AnalyticsProvider.get().logEvent(props, setEventName ?: "")
    }

    fun trackAction(
        eventName: String,
        action: String,
    ) {
        val param = LinkedHashMap<String, String>()
        param["Action"] = action
        val props = Bundle()
        for ((k, v) in param) {
            props.putString(k, v)
        }
        // The user id is set before logEvent on every call, so the merchant id is in place when
        // the event is logged.
        AnalyticsProvider.get().setUserId(userPrefs.getLoginMerchantId())
        AnalyticsProvider.get().logEvent(props, eventName)
    }

    fun trackMerchantEvent(
        eventName: String,
    ) {
        val props = Bundle()
        props.putString("merchant_id", userPrefs.getLoginMerchantId())
        AnalyticsProvider.get().setUserId(userPrefs.getLoginMerchantId())
        AnalyticsProvider.get().logEvent(props, eventName)
    }
}
