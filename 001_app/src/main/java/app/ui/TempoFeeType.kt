package app.ui

/**
 * Enum class for Tempo fee types
 */
enum class TempoFeeType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal-based values.
     */
    AWAN_TEMPO_ADMIN_FEE,
    TERMS_AND_CONDITIONS,
    LATE_FEES,
    EARNED_CAPITAL
}
