/*
 * Callback that receives advertising id info and submits the registration. It passes the id's
 * value along with the captured phone number, password and fcmToken.
 */
package app.inject

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import app.lambdas.AdvertisingIdClient
import logging.AppLog

internal class PasswordSaveAction(
    private val activity: MerchantProfilePasswordActivity,
    private val phoneNumber: String,
    private val password: String,
    private val fcmToken: String,
) : (AdvertisingIdClient.AdvertisingIdInfo) -> Unit {
    override fun invoke(advertisingId: AdvertisingIdClient.AdvertisingIdInfo) {
        try {
            MerchantProfilePasswordActivity.submitRegistration(
                activity, advertisingId.id, phoneNumber, password, fcmToken
            )
        } catch (error: Exception) {
            // Submission exceptions are logged here rather than rethrown, so they never reach
            // whoever invoked this callback.
            AppLog.error(error.message ?: "", error)
        }
    }
}
