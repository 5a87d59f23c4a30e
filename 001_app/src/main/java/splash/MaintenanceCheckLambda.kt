/*
 * Decides what the splash screen does once the access check reports a maintenance flag. With no
 * maintenance, or when the stored maintenance JSON is inactive, it collects the force update info
 * in the presenter's scope and then either asks for an update or routes on. An active maintenance
 * config shows the maintenance screen, and a missing or unparsable one routes straight on. Three
 * remote config values are copied into preferences on every call.
 */
package splash

import app.login.PreferenceUtils.putPreferenceString
import com.teltatix.app.BuildConfig
import com.teltatix.app.core.common.domain.config.models.MaintenanceResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MaintenanceCheckLambda(
        private val presenter: SplashPresenter
) : (Boolean) -> Unit {
    override fun invoke(maintenance: Boolean) {
        presenter.apply {
            if (maintenance.not()) {
                val launchScope = scope
                launchScope.launch {
                    forceUpdateConfig.getForceUpdateInfo()
                        .catch {
                            // On a failure, puts back the scope captured before launch, then runs
                            // the access check again with a new lambda.
                            scope = launchScope
                            remoteConfig.checkAccess(MaintenanceCheckLambda(presenter))
                        }
                        .collect {
                            // An update is forced only when it is required and minVersionCode
                            // exceeds this build, e.g. minimum 120 against build 118 shows the
                            // update, while 118 against 118 routes on.
                            if (it.isRequired && it.minVersionCode > BuildConfig.VERSION_CODE) view.showForceUpdate()
                            else presenter.routeToNextScreen()
                        }
                }
            } else {
                val launchScope = scope
                val maintenanceConfigPrefs = remoteConfig.maintenanceStatus

                // A null or malformed maintenanceStatus yields null here, which falls through to
                // the route lambda below.
                runCatching {
                    gson.fromJson(
                        maintenanceConfigPrefs,
                        MaintenanceResponse::class.java
                    )
                }.getOrNull()?.also {
                    if (it.isActive) view.showMaintenance(title = it.title, message = it.message)
                    else launchScope.launch {
                        forceUpdateConfig.getForceUpdateInfo()
                            .catch {
                                scope = launchScope
                                remoteConfig.checkAccess(MaintenanceCheckLambda(presenter))
                            }
                            .collect {
                                if (it.isRequired && it.minVersionCode > BuildConfig.VERSION_CODE) view.showForceUpdate()
                                else presenter.routeToNextScreen()
                            }
                    }
                } ?: RouteToNextScreenLambda(presenter).invoke()
            }

            // These writes run right away, before the launched collection finishes.
            putPreferenceString(preferences.preferences, "deviceEligible", remoteConfig.eligiblePayjoy)
            putPreferenceString(preferences.preferences, "formId", remoteConfig.formId)
            // A null scrapingStatus is stored as false.
            preferences.preferences.edit().putBoolean("scrapingDataStatusRemoteConfigs",remoteConfig.scrapingStatus).apply()
        }
    }
}
