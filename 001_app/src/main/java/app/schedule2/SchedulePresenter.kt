/*
 * Binds a ScheduleView to BasePresenter and keeps an AwanRepository reference.
 */
package app.schedule2
import app.network.callback.AwanRepository

import app.base.BasePresenter

class SchedulePresenter(
    val repository: AwanRepository,
    view: ScheduleView
) : BasePresenter<ScheduleView>(view)
