package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other requests, fields here carry explicit @SerializedName names and default to non-null values.
 */
data class ResetRequest(

	@field:SerializedName("forgetPassword")
	var forgetPassword: Boolean? = false,

	@field:SerializedName("phoneNumber")
	var phoneNumber: String? = "",

	@field:SerializedName("newPassword")
	var newPassword: String? = ""
)
