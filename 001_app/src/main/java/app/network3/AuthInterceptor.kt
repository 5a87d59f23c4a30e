/*
 * Adds headers to each outgoing OkHttp request: an Authorization header carrying the stored token
 * as-is when one is saved, and a fixed APP_VERSION header. It then passes the rebuilt request down
 * the chain.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import app.kyc.store.UserPrefs

class AuthInterceptor(
    private val userPrefs: UserPrefs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // read token from SharedPreferences synchronously
        val token = userPrefs.preferences.getString("token", null)
        if (token != null) {
            requestBuilder.addHeader("Authorization", token)
        }

        requestBuilder.addHeader("APP_VERSION", "0.1.3")

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
