/*
 * Holds one loan entry as Gson maps it from JSON, with each property bound to its JSON key through
 * @SerializedName on the backing field.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and missing
 * JSON keys keep these defaults; an explicit JSON null can still replace the nullable ones.
 */
data class ApplicationLoans(
    @field:SerializedName("monthlyInstallment")
    var monthlyInstallment: Double? = 0.0,

    @field:SerializedName("totalInstallment")
    var totalInstallment: Int? = 0,

    @field:SerializedName("itemName")
    var itemName: String? = "",

    @field:SerializedName("itemCategory")
    var itemCategory: String? = "",

    @field:SerializedName("aasmState")
    var aasmState: String? = "",

    @field:SerializedName("id")
    var id: Int? = 0,

    @field:SerializedName("dueDays")
    var dueDays: Int? = 0,

    @field:SerializedName("applicationId")
    var applicationId: String? = "",

    @field:SerializedName("totalAmount")
    var totalAmount: Double? = 0.0,

    @field:SerializedName("isGroup")
    var isGroup: Boolean = false,

    @field:SerializedName("status")
    var status: String? = ""
)
