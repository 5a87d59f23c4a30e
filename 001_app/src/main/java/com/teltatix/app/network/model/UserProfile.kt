/*
 * Carries a user's name, birth date, ID number and salary, with Gson reading each from the JSON
 * key named in its annotation.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @field:SerializedName("fullname") var fullname: String? = "",
    @field:SerializedName("dob") var birthDate: String? = "",
    @field:SerializedName("id_number") var idNumber: String? = "",
    @field:SerializedName("salary") var salary: Double? = 0.0
)
