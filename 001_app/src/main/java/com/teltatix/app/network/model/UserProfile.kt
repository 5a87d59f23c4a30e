package com.teltatix.app.network.model

import serialization.JsonKey

/**
 * Defaults are empty strings and zero, yet each field still accepts null.
 */
data class UserProfile(
    @field:JsonKey("fullname") var fullname: String? = "",
    @field:JsonKey("dob") var birthDate: String? = "",
    @field:JsonKey("id_number") var idNumber: String? = "",
    @field:JsonKey("salary") var salary: Double? = 0.0
)
