/*
 * Supplies the Firebase Analytics instance through AndroidX App Startup. Because
 * FirebaseAppInitializer is listed as a dependency, App Startup creates the default Firebase app
 * before getInstance runs.
 */
package com.teltatix.app.core.common.data.analytics.implementation

import android.content.Context
import androidx.startup.Initializer
import com.teltatix.app.core.common.utils.FirebaseAppInitializer
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsInitializer : Initializer<FirebaseAnalytics> {
    override fun create(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf<Class<out Initializer<*>>>(FirebaseAppInitializer::class.java)
}
