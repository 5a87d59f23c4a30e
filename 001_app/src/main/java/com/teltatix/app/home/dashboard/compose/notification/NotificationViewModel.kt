/*
 * Exposes the injected source's notifications as one property, read once when the view model is
 * built.
 */
package com.teltatix.app.home.dashboard.compose.notification

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.hilt.modules.NotificationSource

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val repository : NotificationSource
) : BaseViewModel(){
    val notifications = repository.getNotifications()
}
