/*
 * Error callback that ignores the ApiError and posts null to the given item LiveData, so observers
 * see no item after a failure.
 */
package app.cart.quantity

import androidx.lifecycle.MutableLiveData
import app.callbacks.ApiError
import com.teltatix.app.network.model.response.FetchListProductItemResponse

class ClearItemLambda(
    private val result: MutableLiveData<FetchListProductItemResponse.DataItem?>
): (ApiError) -> Unit{

    override fun invoke(
        it: ApiError
    ) {
        result.postValue(null)
    }
}
