package brilarix

/** Combines the two KYC tier flags; the result is true only when both are set. */
internal val kycTierResult: suspend (Boolean, Boolean) -> Boolean =
    { lowerTierEnabled, lowerTierValue -> lowerTierEnabled and lowerTierValue }
