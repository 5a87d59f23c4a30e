/*
 * Handles the two-button photo-order dialog. It logs which button was pressed. When the user
 * continues, it asks for the camera permission, and the permission callback opens the merchant
 * photo guide screen through the activity's camera result launcher.
 */
package app.addtocart

import android.Manifest
import android.content.Intent
import app.di20.GrantedPermissionListener
import app.orders.OnlineOrderTracker
import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity

class PhotoOrderPermissionListener(
    private val activity: AddToCartV2Activity
) : WarningDialogWithDoubleButton.ResultCallback {
    /** The first button of the dialog is the cancel button, and it reports true. */
    override fun onResult(isCancel: Boolean) {
        // Requires the activity's analytics object to be an OnlineOrderTracker; any other type
        // fails the cast before anything is tracked.
        val onlineOrderTracker = activity.onlineOrderAnalytics as OnlineOrderTracker

        if (isCancel) {
            onlineOrderTracker.trackOnlineOrder("clicked_cancel_button_photo_order")
        } else {
            onlineOrderTracker.trackOnlineOrder("clicked_continue_button_photo_order")
        }
        // Cancel stops after tracking. Only the continue path requests CAMERA, and the guide
        // screen is opened inside the permission callback rather than right away.
        if (!isCancel) {
            activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), GrantedPermissionListener {
                val intent = Intent(activity, GuideFotoMerchantActivity::class.java)
                // The route is passed under the key kycMerchantLink, so the guide screen receives
                // the photo-order path.
                intent.putExtra(
                    "kycMerchantLink",
                    "/onlineOrderPhoto"
                )
                // Launching through cameraResultLauncher sends the guide screen's result back to
                // the callback that the activity registered for it.
                activity.cameraResultLauncher.launch(intent)
            }, null)
        }
    }
}
