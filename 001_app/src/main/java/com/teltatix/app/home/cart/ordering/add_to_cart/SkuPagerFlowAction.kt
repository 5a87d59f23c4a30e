package com.teltatix.app.home.cart.ordering.add_to_cart

/**
 * Works as a factory for SKU paging sources. Each call returns a new SkuPagingSource built from
 * the repository's apiService and dispatcher and the stored search inputs: name, category text,
 * page size, and the nullable activeOrderId and fetchDiscounted, which are passed through
 * unchanged.
 */
internal class SkuPagerFlowAction(
    private val repository: SkuRepository,
    private val activeOrderId: Int?,
    private val supplierId: String,
    private val name: String,
    private val fetchDiscounted: Boolean?,
    private val pageSize: Int,
    private val skuCategoryIdCombinedText: String
) : () -> SkuPagingSource {
    override fun invoke(): SkuPagingSource {
        return SkuPagingSource(
            repository.apiService,
            activeOrderId,
            supplierId,
            name,
            fetchDiscounted,
            pageSize,
            skuCategoryIdCombinedText,
            repository.dispatcher
        )
    }
}
