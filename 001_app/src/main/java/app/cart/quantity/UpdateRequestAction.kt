package app.cart.quantity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

/**
 * Callback invoked once the update request is built.
 *
 * - Runs [ConvertUnitAndUpdateOrderItemCoroutine] on the view model.
 * - The result arrives through a LiveData and is handled by [ConvertFailureAction].
 */
class UpdateRequestAction(
    private val dialog: ChooseUnitVariantDialog
) : (ConvertUnitAndUpdateOrderItemRequest) -> Unit {

    override fun invoke(payload: ConvertUnitAndUpdateOrderItemRequest) {
        val vm = dialog.viewModel
        // These ids are read once per call, so later changes on the dialog don't affect this
        // request.
        val orderItemId = dialog.orderItemId
        val orderId = dialog.orderId
        // A fresh LiveData is made per request, so each observer sees only its own result.
        val liveData = MutableLiveData<ConvertUnitAndCreateOrderItemResponse>()
        vm.executeRoutine(
            ConvertUnitAndUpdateOrderItemCoroutine(
                vm,
                payload,
                orderItemId,
                orderId,
                liveData
            )
        )

        // This is bound to the view lifecycle, so no result is delivered after the view is
        // destroyed.
        liveData.observe(
            dialog.viewLifecycleOwner,
            Observer(ConvertFailureAction(dialog))
        )
    }
}
