/*
 * Exposes the given application instance through a Context-typed property.
 */
package app.context

import android.content.Context
import com.teltatix.app.base.AwanApplication

class AppContextProvider(app: AwanApplication) {
    val context: Context = app
}
