/*
 * Loads orders from the network page by page, using the page number as the key starting at 0, and
 * posts each response's metadata to the shared LiveData. Pages link only forward, and any
 * exception becomes LoadResult.Error.
 */
package app.cart.orders

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.Order
import com.teltatix.app.network.model.response.OrderListResponse

class OrderPagingSource(
    private val networkService: AwanNetworkService,
    private val pageSize: Int,
    private val status: String,
    private val supplierFilter: Boolean?,
    private val metadata: MutableLiveData<OrderListResponse.MetaData>
) : PagingSource<Int, Order>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        return try {
            val page = params.key ?: 0
            val nextPage = page + 1
            val response = networkService.getOrders(
                pageSize,
                page,
                status,
                supplierFilter
            )
            val body = response.await()
            metadata.postValue(body.metadata)
            // An empty page ends paging by giving no next key; prevKey is always null.
            if (body.data.isEmpty()) LoadResult.Page(body.data, null, null)
            else LoadResult.Page(body.data, null, nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            val currentPage = state.closestPageToPosition(anchorPos)
            val prevKey = currentPage?.prevKey
            val nextKey = currentPage?.nextKey
            // Since prevKey is always null, refresh resumes at nextKey minus one: an anchor in
            // page 2 has nextKey 3, giving 2. An anchor on the last page has no nextKey, so
            // refresh restarts at page 0.
            prevKey?.let { it + 1 } ?: nextKey?.let { it - 1 }
        }
    }

}
