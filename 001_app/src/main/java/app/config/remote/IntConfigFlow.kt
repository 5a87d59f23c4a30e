/*
 * Narrows a LongConfigFlow to Int by wrapping each collector so every long is converted before it
 * goes downstream.
 */
package app.config.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntConfigFlow(
    private val upstream: LongConfigFlow
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntConfigCollector(collector))
    }

    internal class IntConfigCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // toInt keeps the low 32 bits, so 4294967297L becomes 1.
            downstream.emit(value.toInt())
        }
    }
}
