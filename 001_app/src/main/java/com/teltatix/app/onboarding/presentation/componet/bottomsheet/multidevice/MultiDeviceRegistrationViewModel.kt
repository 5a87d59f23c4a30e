/*
 * Supports the multi-device registration flow. When created, it reports the logged-in merchant id
 * and a GA id to the analytics callback and then calls its onDismiss. Its contact action reads an
 * address string from the injected config reader and opens it with an ACTION_VIEW intent. If that
 * string is blank, it instead passes a handler built from this view model and the context to
 * checkAccess.
 */
package com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.multidevice.MultiDeviceRegistrationHandler
import app.feature.callback.ActionCallback
import app.di20.BaseViewModel
import app.di.PrefsReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import prefs.AppPreferences

@HiltViewModel
class MultiDeviceRegistrationViewModel @Inject constructor(
                    val remoteConfig: PrefsReader,
                    pref: AppPreferences,
                    val analytic: ActionCallback,
                    ioDispatcher: CoroutineDispatcher
): BaseViewModel(ioDispatcher) {

                    /**
                     * Runs once per view model instance, so these analytics calls fire on first
                     * creation, not on every configuration change. A missing GA id is sent as an
                     * empty string.
                     */
                    init {
                                    analytic.onMessage(pref.getLoginMerchantId(), pref.getGaId() ?: "")
                                    analytic.onDismiss()
                    }

                    /**
                     * Opens the contact address from remote config; while it is still blank the
                     * config is fetched first and the handler opens it.
                     */
                    fun handleContactUs(context: Context) {
                                    if (remoteConfig.csAwantokoPhoneNumber.isBlank()) {
                                                    remoteConfig.checkAccess(MultiDeviceRegistrationHandler(this, context))
                                    } else {
                                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.csAwantokoPhoneNumber)))
                                    }
                    }
}
