package app.local.dao

import com.teltatix.app.network.model.schedule.ScheduleEntity
import f00.u0_2

/**
 * Offers both an observable and a direct getSchedule read; both yield a nullable entity.
 */
interface ScheduleStore {

    fun observeSchedule(): u0_2<ScheduleEntity?>

    fun getSchedule(): ScheduleEntity?

    fun saveSchedule(scheduleEntity: ScheduleEntity)

    fun updateSchedule(scheduleEntity: ScheduleEntity)

    fun clearSchedule()

}
