package com.teltatix.app.stilib.firebase.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        // get firebase remote config instance
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // define the configuration for fetching remote config
        val configSettingsBuilder = FirebaseRemoteConfigSettings.Builder()
        configSettingsBuilder.setMinimumFetchIntervalInSeconds(100)
        val configSettings = configSettingsBuilder.build()

        // The settings are applied before the fetch, and activate() runs once the fetch has completed.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .continueWithTask { firebaseRemoteConfig.fetch() }
            .onSuccessTask { firebaseRemoteConfig.activate() }

        // Unlike FirebaseAppInitializer, which yields a Boolean, this returns the config instance
        // itself.
        return firebaseRemoteConfig
    }

    /**
     * Runs after FirebaseAppInitializer, so the default app already exists when
     * FirebaseRemoteConfig.getInstance is called.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(FirebaseAppInitializer::class.java)
}
