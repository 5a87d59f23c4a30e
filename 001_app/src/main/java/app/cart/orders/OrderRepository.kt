/*
 * Builds one Pager per status and supplier filter, whose factory makes a new OrderPagingSource on
 * each invalidation. Every source posts to the single metadata LiveData owned here. Each source is
 * given a fixed page size of 10 and requests that many per call, whatever load size the config
 * asks for.
 */
package app.cart.orders

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.Order
import com.teltatix.app.network.model.response.OrderListResponse
import kotlinx.coroutines.flow.Flow

class OrderRepository(
    val networkService: AwanNetworkService
) {
    val metadata = MutableLiveData<OrderListResponse.MetaData>()
    fun getPagedOrders(status: String, supplierFilter: Boolean?): Flow<PagingData<Order>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                OrderPagingSource(
                    networkService,
                    10,
                    status,
                    supplierFilter,
                    metadata,
                )
            }
        ).flow

}
