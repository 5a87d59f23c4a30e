package app.cart.quantity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

/**
 * Callback invoked once the convert-and-create request is built.
 *
 * - Runs [ConvertUnitAndCreateOrderItemCoroutine] on the view model.
 * - The result arrives through a LiveData and is handled by [ConvertedOrderAction].
 */
class ConvertRequestAction(
    private val dialog: ChooseUnitVariantDialog
) : (ConvertUnitAndCreateOrderItemRequest) -> Unit {

    override fun invoke(payload: ConvertUnitAndCreateOrderItemRequest) {
        val vm = dialog.viewModel
        // A missing store type is sent as an empty string.
        val storeTypeValue = dialog.storeType.value ?: ""
        // A fresh LiveData is made per request, so this observer sees only this request's result.
        val liveData = MutableLiveData<ConvertUnitAndCreateOrderItemResponse>()
        vm.executeRoutine(
            ConvertUnitAndCreateOrderItemCoroutine(
                vm,
                payload,
                storeTypeValue,
                liveData
            )
        )

        // LiveData delivers the latest value to an observer once it becomes active, so this works
        // even if the result is set right after executeRoutine. Observers are dropped when the
        // view is destroyed.
        liveData.observe(
            dialog.viewLifecycleOwner,
            Observer(ConvertedOrderAction(dialog))
        )
    }
}
