package auth.otp

import com.teltatix.app.auth.data.otp.api.OtpServices

/**
 * Sends OTPs through its services.
 */
interface OtpRepository {
    val services: OtpServices
}
