/*
 * Maximum input length per field; the sales code allows 128 characters.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class FieldLength(var maxLength: Int) {
    SALES_CODE(128)
}
