/*
 * Implements OtpRepository by exposing the given OtpServices as its services property.
 */
package auth.otp

import com.teltatix.app.auth.data.otp.api.OtpServices

class OtpRepositoryImpl(
    override val services: OtpServices
) : OtpRepository
