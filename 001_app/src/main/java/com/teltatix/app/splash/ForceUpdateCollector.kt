package com.teltatix.app.splash

import com.teltatix.app.BuildConfig
import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo
import kotlinx.coroutines.flow.FlowCollector
import splash.SplashPresenter

/**
 * Collects the version info: shows the forced update when the installed
 * version is below the required minimum, otherwise navigates on.
 */
class ForceUpdateCollector(
    private val presenter: SplashPresenter
) : FlowCollector<ForceUpdateInfo> {

    override suspend fun emit(value: ForceUpdateInfo) {
        // Both conditions must hold: a required minimum of 120 with 120 installed still navigates
        // on.
        if (value.isRequired && value.minVersionCode > BuildConfig.VERSION_CODE) {
            presenter.view.showForceUpdate()
        } else {
            presenter.routeToNextScreen()
        }
    }
}
