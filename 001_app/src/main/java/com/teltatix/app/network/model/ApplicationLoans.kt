package com.teltatix.app.network.model

import pu.b_2

/**
 * Every field has a default, so the class also gets a no-argument constructor. isGroup is the only
 * non-null field and defaults to false.
 */
data class ApplicationLoans(
    @field:b_2("monthlyInstallment")
    var monthlyInstallment: Double? = 0.0,

    @field:b_2("totalInstallment")
    var totalInstallment: Int? = 0,

    @field:b_2("itemName")
    var itemName: String? = "",

    @field:b_2("itemCategory")
    var itemCategory: String? = "",

    @field:b_2("aasmState")
    var aasmState: String? = "",

    @field:b_2("id")
    var id: Int? = 0,

    @field:b_2("dueDays")
    var dueDays: Int? = 0,

    @field:b_2("applicationId")
    var applicationId: String? = "",

    @field:b_2("totalAmount")
    var totalAmount: Double? = 0.0,

    @field:b_2("isGroup")
    var isGroup: Boolean = false,

    @field:b_2("status")
    var status: String? = ""
)
