/*
 * Checks with the phone service whether a number is registered and, only when it is not, awaits a
 * registration OTP request; the Boolean tells the caller whether an OTP was sent.
 */
package app.auth

import app.checkphone.CheckPhoneDataSource
import auth.otp.OtpRepository
import register.RegisterInteractor

class RegisterOtpInteractor(
        val authService: CheckPhoneDataSource,
        val otpService: OtpRepository
) : RegisterInteractor {
    override suspend fun checkAndSendOtpAsync(phoneNumber: String): Boolean {
        val result = authService.services.isPhoneRegisteredAsync(phoneNumber).await()
        // A null isRegistered fails this test, so no OTP is sent.
        return if (result.isRegistered == false) {
            otpService.services.sendOtpAsync(hashMapOf<String, Any>().apply {
                put("phoneNumber", phoneNumber)
                put("type", "REGISTRATION")
            }).await()
            true
        } else {
            false
        }
    }
}
