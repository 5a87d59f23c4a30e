package register

/**
 * The sign-up step that checks a phone number and sends it a registration OTP.
 */
interface RegisterInteractor {
    suspend fun checkAndSendOtpAsync(phoneNumber: String): Boolean
}
