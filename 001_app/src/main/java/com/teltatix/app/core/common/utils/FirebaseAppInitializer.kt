/*
 * Creates the default Firebase app through App Startup. It returns true only when initializeApp
 * gives back an app. It has no dependencies, so other initializers can depend on it.
 */
package com.teltatix.app.core.common.utils

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseAppInitializer :
    Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        return FirebaseApp.initializeApp(context) != null
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
