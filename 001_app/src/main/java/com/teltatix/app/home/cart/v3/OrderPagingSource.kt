/*
 * Loads orders page by page from the network for one fixed status and active filter, counting
 * pages from 0 and only moving forward. Each successful load also publishes the response metadata
 * to the shared LiveData passed in.
 */
package com.teltatix.app.home.cart.v3

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.OrderListResponse

class OrderPagingSource(
    private val networkService: AwanNetworkService,
    private val pageSize: Int,
    private val status: String,
    private val active: Boolean?,
    private val metadata: MutableLiveData<OrderListResponse.MetaData>,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since prevKey is always null here, this falls back to nextKey minus 1; for example,
            // a closest page with nextKey 3 refreshes from page 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val page = params.key ?: 0
            val response = networkService.getOrders(pageSize, page, status, active).await()
            // postValue can be called from any thread, and each loaded page overwrites the
            // previous metadata.
            metadata.postValue(response.metadata)
            return LoadResult.Page(
                data = response.data,
                prevKey = null, // Only paging forward.
                nextKey = if (response.data.isNotEmpty()) page + 1 else null,
            )

        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
