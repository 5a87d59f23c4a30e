package app.schedule2

import app.base.BasePresenter
import app.network.callback.ApiRepository

/**
 * Holds the repository for schedule requests. The view is passed to BasePresenter.
 */
class SchedulePresenter(
    val repository: ApiRepository,
    view: ScheduleView
) : BasePresenter<ScheduleView>(view)
