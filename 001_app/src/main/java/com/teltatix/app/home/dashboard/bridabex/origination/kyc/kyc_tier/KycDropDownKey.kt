/*
 * Two dropdown keys, one for day selection and one for facility code.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class KycDropDownKey {
    SELECT_DAY,
    FACILITY_CODE
}
