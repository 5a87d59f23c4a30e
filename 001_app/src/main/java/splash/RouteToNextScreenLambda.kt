/*
 * No-argument callback that only calls routeToNextScreen on the presenter.
 */
package splash

class RouteToNextScreenLambda(private val presenter: SplashPresenter) : (() -> Unit) {
    override fun invoke() {
        presenter.routeToNextScreen()
    }
}
