/*
 * Loads pages of SKUs by name, supplier, category and discount flag from the network service for
 * the paging base class. On the first page it also publishes the response metadata to the shared
 * LiveData.
 */
package app.addtocart

import androidx.lifecycle.MutableLiveData
import app.paging.IndexedPagingSource
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class SkuPagingSource(
    private val networkService: AwanNetworkService,
    private val activeOrderId: Int?,
    private val supplierId: String?,
    private val name: String?,
    private val fetchDiscounted: Boolean?,
    pageSize: Int,
    private val skuCategoryIds: String?,
    private val metadata: MutableLiveData<SkuItemByNameResponse.Metadata>
) : IndexedPagingSource<Int, SkuItemByNameResponse.DataItem>(pageSize) {
    /**
     * Nulls for supplier, name and category ids are sent as empty strings. activeOrderId and
     * fetchDiscounted are passed through as they are, and pageSize comes from IndexedPagingSource.
     */
    override suspend fun fetchPage(page: Int): Pair<List<SkuItemByNameResponse.DataItem>, Int?> {
        val response = networkService
            .getSkuItemsByName(
                activeOrderId,
                supplierId.orEmpty(),
                name.orEmpty(),
                fetchDiscounted,
                pageSize,
                page,
                skuCategoryIds.orEmpty()
            ).await()
        //fetch the first time when open addtocart
        if (page == 0) response.metadata?.let { metadata.value = it }
        // Null data becomes an empty list. The server's totalElements, or null when metadata is
        // missing, is handed to IndexedPagingSource as the second value.
        return Pair(
            response.data.orEmpty(),
            response.metadata?.totalElements
        )
    }

}
