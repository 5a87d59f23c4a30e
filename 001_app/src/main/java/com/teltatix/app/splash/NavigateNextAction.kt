/*
 * Wraps the presenter's move to the next screen as a plain no-argument function.
 */
package com.teltatix.app.splash

import splash.SplashPresenter

/**
 * Triggers [SplashPresenter.routeToNextScreen] when invoked.
 */
class NavigateNextAction(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.routeToNextScreen()
    }
}
