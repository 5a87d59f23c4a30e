/*
 * Builds the schedule state from the schedule store's observation and this view model. It also
 * keeps the network holder for callers.
 */
package com.teltatix.app.home.dashboard.compose.schedule

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.home.handlers.DashboardNetworkHolder
import javax.inject.Inject
import app.hilt.modules3.ScheduleDependencies
import app.hilt.modules3.ScheduleStateFlow

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    val dependencies : ScheduleDependencies,
    val networkHolder: DashboardNetworkHolder
) : BaseViewModel(){

    /**
     * observeSchedule is called once, at construction, not on each read.
     */
    val scheduleState = ScheduleStateFlow(dependencies.scheduleStore.observeSchedule(), this)
}
