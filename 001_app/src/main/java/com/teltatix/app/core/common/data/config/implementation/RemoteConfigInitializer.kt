package com.teltatix.app.core.common.data.config.implementation

import android.content.Context
import firebase.FirebaseCore
import startup.AppInitializer
import com.teltatix.app.core.common.utils.FirebaseAppInitializer
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent
import remoteconfig.RemoteConfigSetup
import remoteconfig.RemoteConfigSettings
import tasks.TaskHelper

/**
 * Creates, configures and activates the remote config instance, then hands it to dependent
 * initializers.
 */
class RemoteConfigInitializer  :
    AppInitializer<RemoteConfig> {
    override fun create(context: Context): RemoteConfig {
        // Looks up the remote config component registered under the name "firebase".
        val firebaseInstance =
            FirebaseCore.getInstance().get(
                RemoteConfigComponent::class.java
            ).get("firebase")
        // Order kept: prepare, then apply settings, then activate. The settings are passed in
        // before activate() is called.
        firebaseInstance.prepare()

        val settingsBuilder = RemoteConfigSettings.Builder()
        // The fetch interval is fixed at 100 here; nothing reads it from context or resources.
        settingsBuilder.setFetchInterval(100L)
        val configSettings = RemoteConfigSettings(settingsBuilder)
        // applies the settings on the remote config's executor
        TaskHelper.call(
            firebaseInstance.config,
            RemoteConfigSetup(firebaseInstance, configSettings)
        )
        firebaseInstance.activate()
        return firebaseInstance
    }

    /**
     * FirebaseAppInitializer must run before FirebaseCore is used above.
     */
    override fun dependencies(): List<Class<out AppInitializer<*>>> =
        listOf<Class<out AppInitializer<*>>>(FirebaseAppInitializer::class.java)
}
