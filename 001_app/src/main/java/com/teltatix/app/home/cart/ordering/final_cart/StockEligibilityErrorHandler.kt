/*
 * Handles a failed stock check by turning the error into a code, and marks the order ineligible
 * only when that code reports out of stock.
 */
package com.teltatix.app.home.cart.ordering.final_cart

import androidx.lifecycle.MutableLiveData

import app.callbacks.ApiError

import com.teltatix.app.network.model.response.ErrorResponse

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.HttpException

import json.JsonDecoder

internal class StockEligibilityErrorHandler(
    private val liveData: MutableLiveData<Boolean>,
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        val errorCode = when (error.throwable) {
            is IOException -> {
                // A SocketTimeoutException is an IOException, so it is singled out inside this
                // branch and gets the unhandled code, while other IO failures get the IO code.
                if (error.throwable is SocketTimeoutException) {
                    "UNHANDLED_EXCEPTION_CODE"
                } else {
                    "IO_EXCEPTION_CODE"
                }
            }
            is HttpException -> {
                // Reads the server's error code from the error body; unreadable bodies count as unhandled
                try {
                    val errorResponse = JsonDecoder().decode(ErrorResponse::class.java, error.errorBody)
                    errorResponse?.data?.errorCode
                } catch (_: Exception) {
                    null
                }.takeIf { !it.isNullOrBlank() } ?: "UNHANDLED_EXCEPTION_CODE"
            }
            else -> "UNHANDLED_EXCEPTION_CODE"
        }
        // Every other code leaves liveData unchanged, so only an out-of-stock reply sets
        // eligibility to false.
        if (errorCode == "ABFF_OUT_OF_STOCK") {
            liveData.value = false
        }
    }
}
