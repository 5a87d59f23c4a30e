/*
 * Maps each step kind to the integer compared against launch extras.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.tandc

enum class KycStep(val value: Int) {
    FOUR_STEP(4), TWO_STEP(2)
}
