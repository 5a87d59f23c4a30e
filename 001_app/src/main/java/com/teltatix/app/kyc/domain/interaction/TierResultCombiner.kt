package com.teltatix.app.kyc.domain.interaction

/**
 * True only when both flags are true; either false gives false.
 */
internal class TierResultCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        p1: Boolean, p2: Boolean
    ): Boolean = p1 && p2
}
