/*
 * Five address parts as bare constants with no attached values.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class Address {
    CITY,
    PROVINCE,
    DISTRICT,
    SUB_DISTRICT,
    PIN_CODE
}
