/*
 * OkHttp interceptor that adds a Secret-Key header to every request. The header's value is looked
 * up from Secrets with the app's package name as the key.
 */
package app.callbacks

import com.teltatix.app.Secrets
import okhttp3.Interceptor
import okhttp3.Response

class SecretKeyInterceptor(
    private val secrets: Secrets
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {

        val builder = chain.request().newBuilder()

        builder.addHeader(
            "Secret-Key",
            secrets.getClientSecret("com.teltatix.app")
        )

        return chain.proceed(
            builder.build()
        )
    }
}
