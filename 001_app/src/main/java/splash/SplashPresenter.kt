/*
 * Holds the splash dependencies shared by its lambdas and routes by login state.
 */
package splash

import app.config.ForceUpdateConfig
import app.di.PrefsReader
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import prefs.AppPreferences

class SplashPresenter(
    val preferences: AppPreferences,
    val gson: Gson,
    val remoteConfig: PrefsReader,
    val forceUpdateConfig: ForceUpdateConfig,
) {
    /**
     * view and scope must be set before any lambda or routeToNextScreen runs, or reading them
     * throws.
     */
    lateinit var view: SplashView

    lateinit var scope: CoroutineScope

    fun routeToNextScreen() {
        if (preferences.isLoggedIn()) view.openHomeScreen()
        else view.openLoginScreen()
    }
}
