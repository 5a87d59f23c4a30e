package app.addtocart

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class SkuRepository(
    val networkService: AwanNetworkService
) {
    val metadata = MutableLiveData<SkuItemByNameResponse.Metadata>()

    fun fetchSkuRecommendations(
        activeOrderId: Int?,
        supplierId: String?
    ): Deferred<SkuItemByNameResponse> {
        // Recommendations always request the first 5 items, starting at offset 0.
        val from = 0
        val limit = 5
        // A null or -1 orderId means there is no active order, so the endpoint without an order id
        // is used. A null supplierId is sent as an empty one.
        return if (activeOrderId == null || activeOrderId == -1) {
            networkService.getSkuRecommendationsWithoutActiveOrderIdDeferred(
                supplierId = supplierId.orEmpty(),
                fetchDiscounted = null,
                excludeCartItems = true,
                size = limit,
                page = from
            )
        } else {
            networkService.getSkuRecommendationsDeferred(
                activeOrderId = activeOrderId,
                supplierId = supplierId.orEmpty(),
                fetchDiscounted = null,
                excludeCartItems = true,
                size = limit,
                page = from
            )
        }
    }

    /**
     * Pages of the supplier's SKUs for the order, filtered by name and categories; the first page
     * also posts the cart summary into metadata.
     */
    fun fetchSku(
        orderId: Int?,
        supplierId: String?,
        skuName: String?,
        canDiscounted: Boolean?,
        pageSize: Int,
        skuCategoryIds: String?
    ): Flow<PagingData<SkuItemByNameResponse.DataItem>> =
        Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = SkuPagingSourceAction(this, orderId, supplierId, skuName, canDiscounted, skuCategoryIds)
        ).flow
}
