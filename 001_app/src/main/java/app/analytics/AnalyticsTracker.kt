/*
 * Sends each ActionCallback event to the ScriptMessageHandler as a fixed event name. Each event
 * goes out twice: once with the "1d1u" tag and once with a JSON body. onMessage stores the phone
 * number and gaid that later events carry, so events sent before it carry empty strings.
 */
package app.analytics

import app.feature.callback.ActionCallback
import org.json.JSONObject
import webbridge.ScriptMessageHandler

class AnalyticsTracker(handler: ScriptMessageHandler) : ActionCallback {

    val analytics: ScriptMessageHandler = handler

    var phoneNumber = ""
    var gaid = ""

    override fun onClear() {
        trackEvent("Click Login on 1D1U Sign up Validation")
    }

    override fun onDismiss() {
        trackEvent("View 1D1U Sign up Validation")
    }

    override fun onRetry() {
        trackEvent("Click Coba lagi on 1D1U Login Validation")
    }

    override fun onHide() {
        trackEvent("Click Layanan Bantuan on 1D1U Login Validation")
    }

    override fun onShow() {
        trackEvent("View 1D1U Login Validation")
    }

    override fun onLoading() {
        trackEvent("Click Login on 1D1U Sign up Validation")
    }

    override fun onMessage(phoneNumber: String, gaid: String) {
        this.phoneNumber = phoneNumber
        this.gaid = gaid
    }

    /**
     * Dispatches the name with the tag first, then again with a JSON object built from whatever
     * phoneNumber and gaid hold at that moment.
     */
    fun trackEvent(eventName: String) {
        analytics.dispatch(eventName, "1d1u")

        val json = JSONObject().apply {
            put("phoneNumber", phoneNumber)
            put("gaid", gaid)
        }

        analytics.dispatchJson(eventName, json)
    }
}
