package app.navigation3

import android.view.View
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.ui.dialog.permission.PopUpLocationPermission

/**
 * Allow button of the location pop-up: records the click, closes the pop-up and tells the host.
 */
class AllowClickListener(private val dialog: PopUpLocationPermission) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.analyticsTracker?.trackEvent(
            EventTrackerModel(
                eventName = "click_activate_location",
                properties = EventTrackerModel.Properties(
                    merchantId = dialog.userPrefs?.getLoginMerchantId(),
                    gaId = dialog.userPrefs?.getGaId()
                )
            )
        )
        dialog.dismiss()
        dialog.listener?.onAllowClicked()
    }
}
