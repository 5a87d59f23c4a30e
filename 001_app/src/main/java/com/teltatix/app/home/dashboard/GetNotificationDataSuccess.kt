/*
 * This success callback ignores the list it receives and only notifies the presenter's view that
 * loading finished.
 */
package com.teltatix.app.home.dashboard

import dashboard.DashboardPresenter

internal class GetNotificationDataSuccess (private val presenter: DashboardPresenter) : (List<*>) -> Unit {

    override fun invoke(p1: List<*>) {
        presenter.view.onNotificationDataLoaded()
    }
}
