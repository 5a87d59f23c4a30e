/*
 * Switches the JVM default locale and a context's configuration to the "in" locale and returns a
 * context to use for Indonesian resources.
 */
package app.lambdas

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

class LocaleContextWrapper(val context: Context?) {

    fun applyIndonesianLocale(): Context? {
        // From API 24 a new configuration context is returned. Older versions update the existing
        // resources in place and return the same context. A null context returns null on either
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale("in")
            Locale.setDefault(locale)
            val configuration = context?.resources?.configuration
            configuration?.setLocale(locale)
            configuration?.setLayoutDirection(locale)
            return configuration?.let { context?.createConfigurationContext(it) }
        } else {
            val locale = Locale("in")
            Locale.setDefault(locale)
            val resources: Resources? = context?.resources
            val configuration: Configuration? = context?.resources?.configuration
            configuration?.locale = locale
            configuration?.setLayoutDirection(locale)
            resources?.updateConfiguration(configuration, resources.displayMetrics)
            return context
        }
    }
}
