/*
 * Lists four bottom sheet kinds as plain constants carrying no data.
 */
package com.teltatix.app.kyc.presentation.components

enum class BottomSheetType {
    AWAN_TEMPO_ADMIN_FEE,
    TERMS_AND_CONDITIONS,
    LATE_FEES,
    EARNED_CAPITAL
}
