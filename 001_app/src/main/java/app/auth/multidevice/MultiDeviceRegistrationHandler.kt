/*
 * Acts as a Boolean callback that opens a view intent for the remote-config contact value held by
 * the view model.
 */
package app.auth.multidevice

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel

/**
 * Implementing (Boolean) -> Unit lets an instance be passed wherever such a lambda is expected.
 */
class MultiDeviceRegistrationHandler(
    private val model: MultiDeviceRegistrationViewModel,
    private val context: Context
) : (Boolean) -> Unit {
    /**
     * Only true opens the remote-config contact address, and false does nothing.
     */
    override fun invoke(completed: Boolean) {
        if (completed) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.remoteConfig.csAwantokoPhoneNumber)))
        }
    }
}
