/*
 * Holds one combined set of force update values and packs them into a ForceUpdateInfo.
 */
package app.config

import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo

internal class ForceUpdateInfoJob(
    private val message: String,
    private val minVersionCode: Int,
    private val isRequired: Boolean
) {
    /**
     * This is not a suspend function, so the combine transform calls it directly, passing message,
     * minVersionCode and isRequired in that order.
     */
    fun invokeSuspend(): ForceUpdateInfo =
        ForceUpdateInfo(
            message,
            minVersionCode,
            isRequired
        )
}
