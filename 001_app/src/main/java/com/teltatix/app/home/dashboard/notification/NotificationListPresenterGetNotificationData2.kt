package com.teltatix.app.home.dashboard.notification

import kotlin.jvm.internal.Lambda

class NotificationListPresenterGetNotificationData2(
    private val presenter: NotificationListPresenter
) : Lambda<Unit>(1), Function1<List<*>?, Unit> {
    /**
     * The unchecked cast only retypes the list for showNotifications, and its elements are never
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(notifications: List<*>?) {
        // A missing list is shown as an empty one
        presenter.view.showNotifications((notifications ?: emptyList<Any>()) as List<Nothing>)
    }
}
