package com.teltatix.app.core.common.data.config.implementation

import android.content.Context
import androidx.startup.Initializer
import com.teltatix.app.core.common.utils.FirebaseAppInitializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Creates, configures and activates the remote config instance, then hands it to dependent
 * initializers.
 */
class RemoteConfigInitializer  :
    Initializer<FirebaseRemoteConfig> {
    override fun create(context: Context): FirebaseRemoteConfig {
        // The remote config instance of the default Firebase app.
        val firebaseInstance = FirebaseRemoteConfig.getInstance()
        // Order kept: apply settings, then fetch, then activate. The settings are applied
        // before the fetch, and activate() runs once the fetch has completed.

        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // The fetch interval is fixed at 100 here; nothing reads it from context or resources.
        settingsBuilder.setMinimumFetchIntervalInSeconds(100L)
        val configSettings = settingsBuilder.build()
        // applies the settings on the remote config's executor
        firebaseInstance.setConfigSettingsAsync(configSettings)
            .continueWithTask { firebaseInstance.fetch() }
            .onSuccessTask { firebaseInstance.activate() }
        return firebaseInstance
    }

    /**
     * FirebaseAppInitializer must run before FirebaseRemoteConfig is used above.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf<Class<out Initializer<*>>>(FirebaseAppInitializer::class.java)
}
