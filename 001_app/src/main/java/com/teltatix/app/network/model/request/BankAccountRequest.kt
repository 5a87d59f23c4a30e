package com.teltatix.app.network.model.request

/**
 * Request body for bank account
 *
 * @param accountNumber account number. Can be null
 * @param bankName bank name. Can be null
 */
data class BankAccountRequest(var accountNumber: String? = null, var bankName: String? = null)
