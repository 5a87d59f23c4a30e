/*
 * Three constants whose value string matches each constant's own name.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

enum class FacilityType(val value: String) {

    LOCATRI("LOCATRI"),
    LOCATRL("LOCATRL"),
    LOCATRNL("LOCATRNL"),
}
