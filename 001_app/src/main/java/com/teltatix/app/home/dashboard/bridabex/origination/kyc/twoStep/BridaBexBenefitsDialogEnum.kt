/*
 * Three constants, each carrying a string exposed through value.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

enum class BridaBexBenefitsDialogEnum(val value: String) {
    IS_SHOWN_FROM("IS_SHOWN_FROM"),
    PAYMENT_SCREEN("HOME_SCREEN"),
    CART_SCREEN("CART_SCREEN"),
}
