/*
 * Pairs each constant with a fixed numeric string, "5000000" or "7".
 */
package com.teltatix.app.kyc.utils

enum class LoadLoanSimulationEnum(val value: String) {

    FIVE_MILLION("5000000"),
    SEVEN_DAY("7")
}
