/*
 * Keeps a running app-open count among the analytics super properties, filled into a fresh
 * JSONObject through mixpanel.g.a. On an open it either sends a count of 1 under "#_of_app_open"
 * or increments the stored count and copies it into startLoginCount. When the flag is false it
 * does nothing.
 */
package com.teltatix.app.common

import android.content.Context
import com.teltatix.app.base.AwanApplication
import com.mixpanel.android.mpmetrics.c_2
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import rl.a_2

class AppOpenCountCallback(
    application: AwanApplication,
    private val startLoginCount: Ref.IntRef
) : Function1<Boolean,Unit> {
    private val context: Context = application
    private val propsName = "#_of_app_open"
    override fun invoke(appHasOpened: Boolean) {
        if (appHasOpened) {
            val mixpanel = c_2.e(context)
            val superPropertiesJsonObject = JSONObject()
            mixpanel.g.a(superPropertiesJsonObject)
            val updateCountJsonObject = JSONObject()
            updateCountJsonObject.put(propsName, 1)

            // The first open passes only {"#_of_app_open": 1}, and startLoginCount stays as it
            // was.
            if (!superPropertiesJsonObject.has(propsName))
                mixpanel.i(updateCountJsonObject)
            if (superPropertiesJsonObject.has(propsName)) {
                try {
                    // For example, a stored 3 becomes 4, and 4 is both sent and written to
                    // startLoginCount.
                    val countOpenApp = superPropertiesJsonObject.getInt(propsName) + 1
                    superPropertiesJsonObject.put(propsName, countOpenApp)
                    mixpanel.i(superPropertiesJsonObject)
                    startLoginCount.element = countOpenApp
                } catch (e: JSONException) {
                    a_2.q().b(e)
                }
            }
        }
    }
}
