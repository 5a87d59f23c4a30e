/*
 * Three rejection kinds as bare constants: CA_REJECT, RENEW and UPGRADE.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class KycRejectionType {
    CA_REJECT,
    RENEW,
    UPGRADE
}
