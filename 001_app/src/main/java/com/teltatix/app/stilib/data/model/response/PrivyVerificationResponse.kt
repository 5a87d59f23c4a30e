/*
 * Models a verification reply whose optional payload holds nullable code, message and status
 * strings and a validated flag that defaults to false.
 */
package com.teltatix.app.stilib.data.model.response

data class PrivyVerificationResponse(
        val data: Data? = null
) {
        data class Data(
                val code: String? = null,
                val message: String? = null,
                val status: String? = null,
                val validated: Boolean? = false
        )
}
