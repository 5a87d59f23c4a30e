package com.teltatix.app.splash

import com.teltatix.app.core.common.domain.config.models.MaintenanceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.login.PreferenceUtils
import splash.SplashPresenter

/**
 * Handles the result of the remote config fetch: checks the maintenance
 * status, then stores the remote config values in the preferences.
 */
class RemoteConfigCallback(private val presenter: SplashPresenter) : (Boolean) -> Unit {

    private var retried = false

    override fun invoke(success: Boolean) {
        val scope = presenter.scope

        if (success) {
            // A missing or malformed maintenance JSON must not crash startup, so any failure
            // becomes null.
            val parsed = runCatching {
                presenter.gson.fromJson(
                    presenter.remoteConfig.maintenanceStatus,
                    MaintenanceResponse::class.java
                )
            }.getOrNull()

            if (parsed != null) {
                if (parsed.isActive) {
                    presenter.view.showMaintenance(
                        title = parsed.title,
                        message = parsed.message
                    )
                } else {
                    launchUpdateCheck(scope)
                }
            } else {
                // Unreadable maintenance data skips the version check and goes straight on.
                NavigateNextAction(presenter).invoke()
            }
        } else {
            // A failed fetch does not block startup; the version check still runs.
            launchUpdateCheck(scope)
        }

        // launch returns at once, so these writes run on every callback, whatever the check's
        // outcome.
        PreferenceUtils.putPreferenceString(
            presenter.preferences.preferences,
            "deviceEligible",
            presenter.remoteConfig.eligiblePayjoy
        )
        PreferenceUtils.putPreferenceString(
            presenter.preferences.preferences,
            "formId",
            presenter.remoteConfig.formId
        )

        val scrapingDataStatus = presenter.remoteConfig.scrapingStatus

        // A null scrapingDataStatus is stored as false.
        presenter.preferences.preferences.edit().putBoolean(
            "scrapingDataStatusRemoteConfigs", scrapingDataStatus
        ).apply()

    }

    /**
     * Collects the version info in [scope]; on the first failure the remote config
     * is fetched again, and on a later failure startup goes on.
     */
    private fun launchUpdateCheck(scope: CoroutineScope) {
        scope.launch {
            presenter.forceUpdateConfig.getForceUpdateInfo()
                .catch {
                    // on fail get again
                    presenter.scope = scope
                    // This callback repeats this whole flow, including the preference writes,
                    // once; a second failure goes straight on.
                    if (!retried) {
                        retried = true
                        presenter.remoteConfig.checkAccess(this@RemoteConfigCallback)
                    } else {
                        NavigateNextAction(presenter).invoke()
                    }
                }
                .collect(ForceUpdateCollector(presenter))
        }
    }
}
