/*
 * Loads recommendation SKU pages for one supplier and order from the network and puts each page
 * into pageCache. It reports a total item count capped at 30. The first page's metadata is also
 * posted to the shared LiveData for observers.
 */
package app.cart.recommendation

import androidx.lifecycle.MutableLiveData
import app.paging.IndexedPagingSource
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class RecommendationSkuPagingSource(
    private val networkService: AwanNetworkService,
    private val supplierId: String,
    private val orderId: Int,
    pageSize: Int,
    private val metadata: MutableLiveData<SkuItemByNameResponse.Metadata>
):IndexedPagingSource<Int, SkuItemByNameResponse.DataItem>(
    pageSize  =pageSize
) {
    /**
     * The index is sent as the page number. await suspends until the response arrives.
     */
    override suspend fun fetchPage(index: Int): Pair<List<SkuItemByNameResponse.DataItem>?, Int?> {
       val remoteResponse = networkService.getRecommendationSku(
            supplierId,
            orderId,
            pageSize,
            index
        ).await()

        // Store the metadata on first page load
        if (index == 0) {
            remoteResponse.metadata?.let { metadata.value = it }
        }
        val items = remoteResponse.data
        // maxSize matches the 30-item cap on the returned total.
        pageCache.put(
            index = index,
            items = items,
            pageSize = pageSize,
            maxSize = 30
        )
        val metadata = remoteResponse.metadata
        // A missing total counts as 0. For example, totalElements 85 is reported as 30. This local
        // metadata shadows the constructor's LiveData.
        val totalItems = metadata?.totalElements ?: 0
        return Pair(
            items,
            totalItems.coerceAtMost(30)
        )
    }
}
