package app.hilt.modules3

import app.local.dao.ScheduleStore
import com.teltatix.app.network.AwanNetworkService

/**
 * Plain holder. The schedule flow reads scheduleStore from it to observe the stored schedule.
 */
class ScheduleDependencies(
    val scheduleStore: ScheduleStore,
    val networkService: AwanNetworkService
)
