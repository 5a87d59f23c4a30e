/*
 * Holds the figures of an installment calculation, such as price, fees, installment type, lender
 * id and due dates, together with the list of Installment entries, as mapped from JSON keys.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Two names differ from their keys: installmentDueDate reads installment_due_date and
 * firstInstallmentDate reads firstInstallmentDueDate, while installment stays null when
 * installments is absent.
 */
data class Calculate(
    @field:SerializedName("price")
    var price: Double? = 0.0,

    @field:SerializedName("administrationFee")
    var administrationFee: Double? = 0.0,

    @field:SerializedName("typeInstallment")
    var typeInstallment: Int? = 0,

    @field:SerializedName("insuranceFee")
    var insuranceFee: Double? = 0.0,

    @field:SerializedName("capitalLenderId")
    var capitalLenderId: Int? = 0,

    @field:SerializedName("installment_due_date")
    var installmentDueDate: Int? = 0,

    @field:SerializedName("firstInstallmentDueDate")
    var firstInstallmentDate: String? = "",

    @field:SerializedName("installments")
    var installment: List<Installment>? = null
)
