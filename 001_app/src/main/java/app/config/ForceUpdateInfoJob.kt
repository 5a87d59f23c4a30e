package app.config

import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo

internal class ForceUpdateInfoJob(
    private val version: String,
    private val buildNumber: Int,
    private val required: Boolean
) {
    /**
     * Plain function that wraps the three values into ForceUpdateInfo without suspending.
     */
    fun invokeSuspend(): ForceUpdateInfo =
        ForceUpdateInfo(
            version,
            buildNumber,
            required
        )
}
