/*
 * Maps a flow of LineOfCreditEntity to LineOfCreditUiState. Collecting it collects the upstream
 * and passes each entity through the repository's mapper via LineOfCreditMappingCollector.
 */
package app.credit

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity

class LineOfCreditMappingFlow(private val upstream: kotlinx.coroutines.flow.Flow<LineOfCreditEntity>, private val repository: LineOfCreditRepositoryImpl) : kotlinx.coroutines.flow.Flow<LineOfCreditUiState> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<LineOfCreditUiState>) {
        upstream.collect(LineOfCreditMappingCollector(collector, repository))
    }
}
