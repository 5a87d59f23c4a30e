/*
 * Sends the continue-click analytics event, building its properties from the activity's current
 * form state: the sales-help checkbox, credit limit, tenor label and GAID. Before tracking, it
 * identifies the user by merchant id. It is invoked as a function that receives the MixpanelAPI
 * instance.
 */
package loan.receipt

import android.widget.CheckBox
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlin.jvm.functions.Function1
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tracks the continue-click Mixpanel event.
 */
class MixpanelContinueTracker(private val activity: ReceiptUploadActivity) :
    Function1<MixpanelAPI, Unit> {
    private val eventName = "Clicked Continue BridaBex"

    override fun invoke(mixpanel: MixpanelAPI) {
        val properties = JSONObject()
        // The journey is sent as a one-element array, not as a plain string.
        properties.put("journey", JSONArray().apply { put("bridabex_journey")})
        properties.put("helped_by_sales",
            activity.findViewById<CheckBox>(R.id.sales_help_cb).isChecked)
        properties.put("amount", activity.creditLimit)
        properties.put("tenor", activity.selectedTenorLabel)
        properties.put("gaid", activity.preferences.getGaId())

        // Identifying first ties this event to the merchant id.
        mixpanel.identify(activity.preferences.getLoginMerchantId())
        mixpanel.track(eventName, properties)
    }
}
