/*
 * Request body with an optional bank account number and bank name.
 */
package com.teltatix.app.stilib.data.model.request

data class BankAccountRequest(
    var accountNumber: String? = null,
    var bankName: String? = null
)
