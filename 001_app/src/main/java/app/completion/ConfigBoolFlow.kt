package app.completion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lu.i_2

internal class ConfigBoolFlow(
    private val upstream: Flow<i_2>,
    private val impl: RemoteConfigImpl,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { raw ->
            val result = runCatching { raw.d() }
                .getOrElse { defaultValue }

            collector.emit(result)
        }
    }

    private val defaultValue: Boolean = false

}
