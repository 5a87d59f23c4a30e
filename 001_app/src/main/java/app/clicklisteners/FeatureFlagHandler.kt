/*
 * A true flag marks BridaBex requested when remote config is enabled, and also marks it selected
 * when that config is the default; false changes nothing.
 */
package app.clicklisteners

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity

class FeatureFlagHandler(
    val activity: PaymentMethodOnlineOrderActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it && activity.remoteConfig.isEnabled) {
            activity.bridaBexRequested = it
            if (activity.remoteConfig.isDefault) activity.bridaBexSelected = it
        }
    }
}
