/*
 * Screen actions the splash presenter and its callbacks can trigger.
 */
package splash

interface SplashView {
    fun openLoginScreen()
    fun openHomeScreen()
    fun showMaintenance(
        title: String,
        message: String
    )
    fun showForceUpdate()
}
