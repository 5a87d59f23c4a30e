package com.teltatix.app.network.model

import pu.b_2

/**
 * Keys follow the annotations, not the property names, e.g. "installment_due_date" fills
 * installmentDueDate. installment defaults to null, not empty.
 */
data class Calculate(
    @field:b_2("price")
    var price: Double? = 0.0,

    @field:b_2("administrationFee")
    var administrationFee: Double? = 0.0,

    @field:b_2("typeInstallment")
    var typeInstallment: Int? = 0,

    @field:b_2("insuranceFee")
    var insuranceFee: Double? = 0.0,

    @field:b_2("capitalLenderId")
    var capitalLenderId: Int? = 0,

    @field:b_2("installment_due_date")
    var installmentDueDate: Int? = 0,

    @field:b_2("firstInstallmentDueDate")
    var firstInstallmentDate: String? = "",

    @field:b_2("installments")
    var installment: List<Installment>? = null
)
