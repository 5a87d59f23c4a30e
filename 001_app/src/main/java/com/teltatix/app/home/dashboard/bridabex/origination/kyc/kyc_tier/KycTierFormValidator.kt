/*
 * Top-level checks for KYC form input. validateField is the entry point: it applies a length gate,
 * then dispatches on the field's display name to the email or sales-code check, or accepts
 * outright.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.util.Patterns

import com.teltatix.app.network.model.kyctier.Properties

import kotlin.text.Regex

fun validateEmail(target: CharSequence?): Boolean {
    target ?: return false
    return Patterns.EMAIL_ADDRESS.matcher(target).matches()
}

fun validateAmount(amount: String): Boolean {
    // Up to 13 integer digits with an optional fraction: 12345.67 and 12. pass, while .5 and 1,000
    // fail.
    val numberRegex = Regex("[0-9]{1,13}(\\.[0-9]*)?")
    return amount.isNotEmpty() && numberRegex.matches(amount)
}

fun validateSalesCode(target: CharSequence?): Boolean {
    // Passes when any one of these characters appears anywhere, so xyz1 passes and xyz fails.
    val regex = Regex("([WCIJP10])")
    target ?: return false
    return regex.containsMatchIn(target)
}

fun validateField(fieldName: String, fieldValue: String, properties: Properties?): Boolean {
    // Null properties mean a minimum length of 0, leaving only the empty check.
    if (fieldValue.isEmpty() || fieldValue.length < (properties?.minLength ?: 0))
        return false

    // Unlisted names always return false, so a new field label must be added here before it can
    // validate.
    return when (fieldName) {
        "Kode Sales" -> validateSalesCode(fieldValue)
        "Email" -> validateEmail(fieldValue)
        "No. KTP", "No. Telepon", "Nomor Pokok Wajib Pajak", "Alamat" -> true
        else -> false
    }
}
