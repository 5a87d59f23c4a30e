package app.addtocart

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.Deferred

class SkuRepository(
    val networkService: AwanNetworkService
) {
    val metadata = MutableLiveData<SkuItemByNameResponse.Metadata>()

    fun fetchSkuRecommendations(
        activeOrderId: Int?,
        keyword: String?
    ): Deferred<SkuItemByNameResponse> {
        // Recommendations always request the first 5 items, starting at offset 0.
        val from = 0
        val limit = 5
        // A null or -1 orderId means there is no active order, so the endpoint without an order id
        // is used. The keyword is sent as categoryIdList and keywordSearch is left null.
        return if (activeOrderId == null || activeOrderId == -1) {
            networkService.getSkuRecommendationsWithoutActiveOrderIdDeferred(
                categoryIdList = keyword,
                keywordSearch = null,
                withActiveOrder = true,
                limit = limit,
                from = from
            )
        } else {
            networkService.getSkuRecommendationsDeferred(
                activeOrderId = activeOrderId,
                categoryIdList = keyword,
                keywordSearch = null,
                withActiveOrder = true,
                limit = limit,
                from = from
            )
        }
    }

}
