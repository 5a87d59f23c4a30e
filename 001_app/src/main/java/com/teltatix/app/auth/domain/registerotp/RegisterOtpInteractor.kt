/*
 * Sends a one-time password to a phone number only when the auth repository reports it
 * unregistered, and returns whether a code was sent.
 */
package com.teltatix.app.auth.domain.registerotp

import authdata.AuthRepository
import authdata.AuthRepositoryImpl
import otpdata.OtpRepository
import otpdata.OtpRepositoryImpl
import otpdomain.RegisterOtpContract

class RegisterOtpInteractor(
    authRepository: AuthRepositoryImpl,
    otpRepository: OtpRepositoryImpl
) : RegisterOtpContract {

    private val authRepository: AuthRepository = authRepository
    private val otpRepository: OtpRepository = otpRepository

    override suspend fun checkAndSendOtpAsync(phoneNumber: String): Boolean {
        val result = authRepository.isPhoneRegisteredAsync(phoneNumber).await()
        // Only an explicit false leads to a send; any other value returns false without sending.
        return if (result.isRegistered == false) {
            otpRepository.sendOtpAsync(phoneNumber).await()
            true
        } else {
            false
        }
    }
}
