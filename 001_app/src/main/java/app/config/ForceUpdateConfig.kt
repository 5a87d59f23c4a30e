package app.config

import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo
import kotlinx.coroutines.flow.Flow

/**
 * The version rule that the remote config sets: the minimum version code, its message and
 * whether the update is required.
 */
interface ForceUpdateConfig {
    fun getForceUpdateInfo(): Flow<ForceUpdateInfo>
}
