/*
 * Combines two tier flags, yielding true only when both are true.
 */
package com.teltatix.app.kyc.domain.interaction

internal class TierResultCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        first: Boolean, second: Boolean
    ): Boolean = first && second
}
