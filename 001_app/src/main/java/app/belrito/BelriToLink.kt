/*
 * Fixed link values, each held in url: three full deep-link addresses and two short values without
 * a scheme.
 */
package app.belrito

enum class BelriToLink ( val url: String ) {
    GUIDE_LINK("app.teltatix://belriTo/"),
    TWO_STEP_KTP_PHOTO("app.teltatix://belriTo/twoStepKtpPhoto"),
    TWO_STEP_SELFIE_KTP_PHOTO("app.teltatix://belriTo/TwoStepFotoSelfieKtpGuideFragment"),
    GUIDE_FILED_KTP_PHOTO("ktpPhoto"),
    GUIDE_FILED_SELFIE_KTP_PHOTO("selfieKtpPhoto"),
}
