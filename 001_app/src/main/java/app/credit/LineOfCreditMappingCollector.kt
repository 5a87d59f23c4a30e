package app.credit

class LineOfCreditMappingCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<LineOfCreditUiState>,
    private val repository: LineOfCreditRepositoryImpl
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Every value must be a LineOfCreditEntity or null (no line of credit stored yet); any other
     * type throws ClassCastException at the cast.
     */
    override suspend fun emit(value: T) {
        downstream.emit(with(repository.mapper) { (value as com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity?).toLineOfCreditState() })
    }
}
