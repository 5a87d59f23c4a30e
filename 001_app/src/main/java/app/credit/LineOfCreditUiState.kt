package app.credit

/**
 * UI state of the line-of-credit screen.
 */
data class LineOfCreditUiState(
    val mode: Int = 2,
    val creditLimit: String = "200.00.00",
    val activePeriod: String = "",
    val tenor: String = "14",
    val showKycWaitingForMultiTier: Boolean = false,
    val kycOnboardingStatus: String? = "",
    val reapplyDate: String = "",
    val expiryDate: String = "",
)
