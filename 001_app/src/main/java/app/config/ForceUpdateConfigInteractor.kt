/*
 * Builds one ForceUpdateInfo flow from three configStore flows: the message, the minimum version
 * and the "force_update_required" flag.
 */
package app.config

import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.geolocation3.GeoLocationRepository

/**
 * Combines the configured version, build number and the "force update required" flag.
 */
class ForceUpdateConfigInteractor(
    private val configStore: GeoLocationRepository
) : ForceUpdateConfig {
    override fun getForceUpdateInfo(): Flow<ForceUpdateInfo> {
        val messageFlow = configStore.forceUpdateMessage
        val minVersionCodeFlow = configStore.forceUpdateMinVersion
        val requiredFlow = configStore.booleanFlag("force_update_required", false)
        // combine waits until all three flows have emitted once, then emits a new ForceUpdateInfo
        // whenever any one of them changes, using the latest value of each; for example "Update
        // now", 42 and false give ForceUpdateInfo("Update now", 42, false).
        return combine(messageFlow, minVersionCodeFlow, requiredFlow) { message, minVersion, required ->
            ForceUpdateInfoJob(message, minVersion, required).invokeSuspend()
        }
    }
}
