/*
 * Ties each KYC form section to its string module name, for example PERSONAL_DATA to personalData.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class KycModule(var moduleName: String) {
    BUSINESS_DATA("businessData"),
    PERSONAL_DATA("personalData"),
    UPLOAD_DOCUMENT("uploadDocument"),
    BUSINESS_OWNER_DATA("businessOwnerData")
}
