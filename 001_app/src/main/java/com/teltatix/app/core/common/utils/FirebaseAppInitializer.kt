package com.teltatix.app.core.common.utils

import android.content.Context
import firebase.FirebaseCore
import startup.AppInitializer

class FirebaseAppInitializer :
    AppInitializer<Boolean> {

    /**
     * Returns false rather than throwing when findApp gives null.
     */
    override fun create(context: Context): Boolean {
        return FirebaseCore.findApp(context) != null
    }

    /**
     * With no dependencies, this can run before the Firebase initializers that list it.
     */
    override fun dependencies(): MutableList<Class<out AppInitializer<*>>> {
        return mutableListOf()
    }
}
