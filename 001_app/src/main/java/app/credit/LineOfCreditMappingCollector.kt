package app.credit

class LineOfCreditMappingCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<LineOfCreditUiState>,
    private val repository: LineOfCreditRepositoryImpl
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Every value is a LineOfCreditEntity, or null while none is stored (the mapper takes null).
     */
    override suspend fun emit(value: T) {
        downstream.emit(with(repository.mapper) { (value as com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity?).toLineOfCreditState() })
    }
}
