/*
 * Pager factory that builds a new SkuPagingSource with the captured filters whenever the pager
 * asks for one, reusing the repository's network service and metadata LiveData.
 */
package app.addtocart

class SkuPagingSourceAction(
    private val repository: SkuRepository,
    private val activeOrderId: Int?,
    private val supplierId: String?,
    private val name: String?,
    private val fetchDiscounted: Boolean?,
    private val skuCategoryIds: String?
) : () -> SkuPagingSource {
    /**
     * The page size is fixed at 10 here, whatever pageSize was given to the PagingConfig in
     * SkuRepository.fetchSku.
     */
    override fun invoke(): SkuPagingSource {
        return SkuPagingSource(
            repository.networkService,
            activeOrderId,
            supplierId,
            name,
            fetchDiscounted,
            10,
            skuCategoryIds,
            repository.metadata
        )
    }
}
