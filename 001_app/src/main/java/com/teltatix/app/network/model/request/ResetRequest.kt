package com.teltatix.app.network.model.request

import pu.b_2

/**
 * Unlike the other requests, fields here carry explicit b_2 names and default to non-null values.
 */
data class ResetRequest(

	@field:b_2("forgetPassword")
	var forgetPassword: Boolean? = false,

	@field:b_2("phoneNumber")
	var phoneNumber: String? = "",

	@field:b_2("newPassword")
	var newPassword: String? = ""
)
