package com.teltatix.app.base.dortelor.collector

/** Reports how the location SDK stands: [scheduleWorker] sets up the hourly run of [collectEvents]. */
interface DortelorCollector {
    fun scheduleWorker()
    fun collectEvents()
}
