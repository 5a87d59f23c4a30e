package app.navigation4

import android.content.Context

/**
 * What the register screen asks of the screens outside its graph.
 */
interface RegisterExternalRoute {
    fun sendOtp(context: Context, phoneNumber: String)
    fun openPririVik(context: Context, phoneNumber: String)
    fun finishActivity(context: Context)
}
