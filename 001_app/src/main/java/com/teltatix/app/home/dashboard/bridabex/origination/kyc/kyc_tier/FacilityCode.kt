/*
 * Three facility codes, used by constant name only, with no values.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class FacilityCode {
    LOCATRL,
    LOCATRNL,
    LOCATRLBM
}
