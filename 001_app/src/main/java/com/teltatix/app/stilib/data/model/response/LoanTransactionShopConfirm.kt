package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * trxNumber defaults to an empty string, so check for both empty and null.
 */
data class LoanTransactionShopConfirm(

    @b_2("trxNumber")
    var trxNumber: String? = "",
)
