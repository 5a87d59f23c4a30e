/*
 * Initializes the default FirebaseApp through androidx.startup with no prerequisites;
 * RemoteConfigInitializer lists it as a dependency so it runs first.
 */
package com.teltatix.app.stilib.firebase.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseAppInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        return FirebaseApp.initializeApp(context) != null
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()
}
