package app.hilt.modules3

import app.local.dao.ScheduleStore
import com.teltatix.app.network.AwanNetworkService

/**
 * Plain holder. The schedule flow reads holidayService from it to fetch the holiday list.
 */
class ScheduleDependencies(
    val holidayService: ScheduleStore,
    val networkService: AwanNetworkService
)
