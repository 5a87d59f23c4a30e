package app.coupon

import androidx.lifecycle.MutableLiveData
import app.cart.orders.OrderRepository
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.response.OrderEstimateResponse
import kotlinx.coroutines.CoroutineDispatcher

class CouponViewModel(val repository: OrderRepository, ioDispatcher: CoroutineDispatcher) : BaseViewModel(ioDispatcher) {

    val orderEstimate: MutableLiveData<OrderEstimateResponse.Data> = MutableLiveData()
    /**
     * Latest (selected coupons, selected return coupons) counts; each postRange call replaces it,
     * and setting value requires the main thread.
     */
    val rangeState: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    fun postRange(selectedCount: Int, selectedReturnCount: Int) {
        rangeState.value = Pair(selectedCount, selectedReturnCount)
    }

}
