/*
 * After an order placement succeeds, hides loading and goes on to schedule the order. Scheduling
 * uses the schedule id, due date, BridaBex flag and database captured at construction. On error it
 * reports the error and hides loading.
 */
package app.home.handlers

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.room.database.LocalDatabase
import java.util.Date

/**
 * Callback for order placement results.
 */
class OrderPlacementCallback(
    private val presenter: OrderPresenter,
    private val scheduleId: Int?,
    private val dueDate: Date?,
    private val bridaBexUser: Boolean?,
    private val database: LocalDatabase,
) : ResultCallback<AwanResponse> {

    override fun onSuccess(data: AwanResponse) {
        presenter.view.hideLoading()
        // Scheduling starts only after placement has succeeded, so a failed placement never
        // schedules.
        presenter.scheduleOrder(scheduleId, dueDate, bridaBexUser, database)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.hideLoading()
    }
}
