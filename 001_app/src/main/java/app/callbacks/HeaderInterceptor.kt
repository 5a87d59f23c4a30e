/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers before passing it down
 * the chain. It adds an Authorization header carrying the saved "token" preference as is, and
 * always adds a fixed APP_VERSION header.
 */
package app.callbacks

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import prefs.AppPreferences

class HeaderInterceptor(
    context: Context,
    private val preferences: AppPreferences
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {

        val builder = chain.request().newBuilder()

        val token = preferences.preferences
            .getString(
                "token",
                null
            )

        // If no token is saved, the request goes out without an Authorization header.
        token?.let {
            builder.addHeader(
                "Authorization",
                it
            )
        }

        builder.addHeader(
            "APP_VERSION",
            "7.33.7"
        )

        return chain.proceed(
            builder.build()
        )
    }
}
