/*
 * Storage contract for a schedule entity, read either as a Flow of a nullable value or once
 * synchronously, with save, update and clear.
 */
package app.local.dao

import com.teltatix.app.network.model.schedule.ScheduleEntity
import kotlinx.coroutines.flow.Flow

interface ScheduleStore {

    fun observeSchedule(): Flow<ScheduleEntity?>

    fun getSchedule(): ScheduleEntity?

    fun saveSchedule(scheduleEntity: ScheduleEntity)

    fun updateSchedule(scheduleEntity: ScheduleEntity)

    fun clearSchedule()

}
