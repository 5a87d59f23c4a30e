package app.addtocart

class SkuPagingSourceAction(
    private val repository: SkuRepository,
    private val merchantId: Int?,
    private val keyword: String?,
    private val category: String?,
    private val withActiveOrder: Boolean?,
    private val orderId: String?
) : () -> SkuPagingSource {
    /**
     * The page size is always 10. The source writes into the repository's shared metadata
     * LiveData.
     */
    override fun invoke(): SkuPagingSource {
        return SkuPagingSource(
            repository.networkService,
            merchantId,
            keyword,
            category,
            withActiveOrder,
            10,
            orderId,
            repository.metadata
        )
    }
}
