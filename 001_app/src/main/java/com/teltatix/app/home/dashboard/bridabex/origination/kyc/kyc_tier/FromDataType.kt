/*
 * Maps each form field kind to an integer type code. The codes run 0 through 11 in declaration
 * order, matching each constant's ordinal.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class FromDataType(var dataType: Int) {
    NUMERIC_STRING(0),
    STRING_NAME(1),
    DROPDOWN_STRING(2),
    DROPDOWN_LINK_STRING(3),
    IMAGE(4),
    DATE(5),
    STRING(6),
    HEADER(7),
    NUMERIC_CURRENCY(8),
    NUMERIC_INTEGER(9),
    LAT_LONG(10),
    STRING_NAME_V2(11)
}
