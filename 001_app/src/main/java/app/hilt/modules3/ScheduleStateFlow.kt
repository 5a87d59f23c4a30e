/*
 * Maps each stored schedule to a ScheduleState for the schedule card, emitting one value per
 * upstream item. A null schedule, or any exception while mapping, yields null. Errors other than
 * cancellation are also posted to the view model's errorLiveData. The date shown is either the
 * stored schedule date or one that HolidayScheduler computes from today and the holiday list
 * fetched over the network.
 */
package app.hilt.modules3

import app.callbacks.ApiError
import app.lambdas.IndonesianDateNames
import app.schedule.HolidayScheduler
import com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel
import com.teltatix.app.network.model.schedule.ScheduleEntity
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Maps the stored schedule to the ScheduleState flow the schedule card draws
fun ScheduleStateFlow(schedules: Flow<ScheduleEntity?>, viewModel: ScheduleViewModel): Flow<ScheduleState?> = flow {
    schedules.collect { schedule ->
        val scheduleState = schedule?.let {
            try {
                // Order matters: expired wins first. ON_SCHEDULE or AHEAD_OF_SCHEDULE is then
                // decided by ableToTransact, and a null ableToTransact falls through to the
                // schedulingId check. An inactive or null active flag gives DEFAULT.
                val uiMode = when {
                    it.active == true -> {
                        when {
                            // Check if expired first
                            it.expired == true -> ScheduleUiMode.EXPIRED
                            // Check ahead_of_schedule && ableToTransact status
                            (it.trxScheduleStatus == "ON_SCHEDULE" || it.trxScheduleStatus == "AHEAD_OF_SCHEDULE")
                                    && it.ableToTransact == true -> ScheduleUiMode.CAN_TRANSACT
                            // Check ahead_of_schedule &&! ableToTransact status
                            (it.trxScheduleStatus == "ON_SCHEDULE" || it.trxScheduleStatus == "AHEAD_OF_SCHEDULE")
                                    && it.ableToTransact == false -> ScheduleUiMode.TRANSACTION_DISABLED

                            // Example: active, not expired, status null and schedulingId set gives
                            // CAN_TRANSACT. The same item without a schedulingId gives
                            // TRANSACTION_INFO_HIDDEN.
                            it.schedulingId != null -> ScheduleUiMode.CAN_TRANSACT
                            else -> ScheduleUiMode.TRANSACTION_INFO_HIDDEN
                        }
                    }
                    else -> ScheduleUiMode.DEFAULT
                }

                ScheduleState(
                    uiMode = uiMode,
                    ableToSchedule = it.ableToSchedule ?: false,
                    supplierNonActive = it.supplierStatus == "NON_ACTIVE",
                    active = it.active ?: false
                ).apply {
                    // The holiday list is fetched on every emission, even when the stored date
                    // ends up being used. A failed request lands in the catch below.
                    val holidayItems = viewModel.dependencies.networkService.getHolidayListDeferred().await().data?.data
                    // An expired schedule ignores its stored date and shows the computed one.
                    // possibleDate is set only in the computed branch; otherwise it keeps its
                    // Date() default.
                    this.date = it.scheduleDate.takeIf { date ->
                        date != null && it.expired != true
                    }?.let { date ->
                        // Use the provided schedule date if available and not expired
                        IndonesianDateNames.DateFormatter.formatFullDate(date)
                    } ?: run {
                        // Otherwise derive the possible date from today and the holiday list
                        val holidays: ArrayList<String> = ArrayList<String>().apply {
                            holidayItems?.forEach {
                                add(it.date ?: "")
                            }
                        }
                        val holidayScheduler = HolidayScheduler(holidays)
                        val outputDate = holidayScheduler.scheduleDate(Calendar.getInstance().time).time
                        possibleDate = outputDate
                        // Format the schedule date
                        IndonesianDateNames.DateFormatter.formatFullDate(outputDate)
                    }
                }
            } catch (e: Exception) {
                // Coroutine cancellation is this same exception type on the JVM, so cancelling the
                // collector is not reported as an API error.
                if (e !is CancellationException) {
                    // Handle errors by posting to LiveData
                    viewModel.errorLiveData.value = ApiError(e)
                }
                // Returning null instead of rethrowing keeps the flow alive, so later schedules
                // are still mapped after one fails.
                null
            }
        }

        emit(scheduleState)
    }
}
