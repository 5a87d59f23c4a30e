/*
 * Activates the remote config and reads its maintenance string as JSON into MaintenanceResponse.
 * When isActive is set, it starts the maintenance screen with that response's title and message.
 */
package com.teltatix.app.common

import android.content.Context
import com.teltatix.app.core.common.domain.config.models.MaintenanceResponse
import na.RemoteConfig
import v8.KycRouter
import xq.JsonConverter

object CheckMaintenanceHelper {
    fun fetchMaintenance(context: Context, remoteConfig: RemoteConfig) {
        remoteConfig.activate { success ->
                if (success) {
                    val maintenance = remoteConfig.maintenance
                    // A failed activation, or a null or empty string, leaves the user on the
                    // current screen with nothing started.
                    if(!maintenance.isNullOrEmpty()){
                        val maintenanceRes = JsonConverter().fromJson(
                            MaintenanceResponse::class.java,
                            maintenance)

                        if(maintenanceRes.isActive){
                            context.startActivity(KycRouter.IntentNavigatorCompanion.createMaintenanceIntent(
                                context,
                                maintenanceRes.title,
                                maintenanceRes.message)
                            )
                        }
                    }
                }
            }
    }
}
