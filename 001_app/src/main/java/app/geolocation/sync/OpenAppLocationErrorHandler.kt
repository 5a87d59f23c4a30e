/*
 * Flow error callback that stores the cause and prints its stack trace, ignoring the collector.
 */
package app.geolocation.sync

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class OpenAppLocationErrorHandler {

    suspend operator fun invoke(
        owner: FlowCollector<Location>,
        cause: Throwable
    ){
        error = cause
        error.printStackTrace()
    }

    private lateinit var error : Throwable
}
