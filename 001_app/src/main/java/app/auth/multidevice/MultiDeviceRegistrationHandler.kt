package app.auth.multidevice

import android.content.Context
import c2.AmountChecks
import com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel

class MultiDeviceRegistrationHandler(
    private val model: MultiDeviceRegistrationViewModel,
    private val context: Context
) : (Boolean) -> Unit {
    /**
     * Only true opens the remote-config destination, and false does nothing.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            AmountChecks.open(model.remoteConfig.destination, context, null, 6)
        }
    }
}
