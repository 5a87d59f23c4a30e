package app.config.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lu.i_2

class StringConfigFlow(
    private val upstream: Flow<i_2>,
    private val config: RemoteConfig,
) : Flow<String> {

    private val defaultValue = ""

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // A failed read emits the default instead, so collection of upstream continues.
            collector.emit(
                runCatching {
                    it.c()
                }.getOrDefault(defaultValue)
            )
        }
    }
}
