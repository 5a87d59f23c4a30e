/*
 * Enumerates six onboarding status cases, each a bare constant without data.
 */
package com.teltatix.app.enums

enum class OnBoardStatus {
    PERSONAL_DATA, REUPLOAD_KTP, KYC_SUBMISSION, DONE, LIMIT_APPLICATION, SUPPLIER_SELECTION
}
