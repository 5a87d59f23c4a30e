/*
 * Turns an untyped flow into a Flow<LineOfCredit> by casting each upstream value to
 * LineOfCreditEntity and converting it with the data source's mapper. It emits exactly one result
 * per input, in the same order.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lineofcredit.LineOfCredit
import lineofcredit.LineOfCreditDataSource

class LineOfCreditFlowMapper(
    private val input: Flow<*>,
    private val dataSource: LineOfCreditDataSource,
) : Flow<LineOfCredit> {

    override suspend fun collect(collector: FlowCollector<LineOfCredit>) {
        input.collect { output ->
            val entity = output as LineOfCreditEntity
            with(dataSource.mapper) {
                collector.emit(entity.toLineOfCredit())
            }
        }
    }
}
