/*
 * Builds guide deep links by appending route names to the GUIDE_LINK prefix, declared first so
 * those later entries can read it; the last two are bare field names.
 */
package com.teltatix.app.kyc_v2.guide

enum class GuideLinkEnum(val value: String) {

    GUIDE_LINK("app.example://belriTo/"),
    TWO_STEP_KTP_PHOTO("${GUIDE_LINK.value}twoStepKtpPhoto"),

    TWO_STEP_SELFIE_KTP_PHOTO("${GUIDE_LINK.value}TwoStepFotoSelfieKtpGuideFragment"),
    GUIDE_FILED_KTP_PHOTO("ktpPhoto"),
    GUIDE_FILED_SELFIE_KTP_PHOTO("selfieKtpPhoto"),
}
