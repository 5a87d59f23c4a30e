package app.cart.quantity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.ordering.OrderItemRepository
import app.delegate.Wrapper
import app.di20.BaseViewModel
import app.lambdas.AddItemSuccessDto
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.EditQtyItemResponse
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.data.OrderRepositoryImpl

class ChooseUnitVariantViewModel(
     private val cartRepository: OrderItemRepository,
     private val unitRepository: Wrapper,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    val successEvent = MutableLiveData<Boolean>()

    val loadingState2 = MutableLiveData<Boolean>()
    fun addOrderItem(addItemRequest: AddItemRequest): MutableLiveData<AddItemSuccessDto> {

        // Each call returns a new LiveData that has no value until the request completes, so
        // observers must attach to the returned instance.
        return MutableLiveData<AddItemSuccessDto>().also { result ->
            launch{
                val response = cartRepository.addOrderItem(addItemRequest).await()

                // A request without a skuId is reported as a manual item.
                val isManual = addItemRequest.skuId == null
                result.value = AddItemSuccessDto(
                    isManual,
                    response.data,
                    isFinish = false
                )
            }

        }
    }

    fun editOrderItem(orderItemId:Int?, skuId:Int?, productQryRequest: ProductQtyRequest):MutableLiveData<EditQtyItemResponse.Data>{
        // A fresh LiveData is returned per call and is filled with response.data once the edit
        // request returns.
        val result = MutableLiveData<EditQtyItemResponse.Data>()
        launch({
            successEvent.value = true

        }){
            val response = cartRepository.editOrderItem(orderItemId,skuId,productQryRequest).await()
            result.value = response.data
        }

        return result
    }

    fun convertUnitAndCreateOrderItem(request: ConvertUnitAndCreateOrderItemRequest, remark: String?, result: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>){
        launch {
            // a blank remark is sent as null
            var remark1: String? = remark
            if (remark.isNullOrBlank()){
                remark1 = null
            }

            // The cast succeeds only when the wrapped object is an OrderRepositoryImpl, because it
            // is needed to reach cartApi; any other type throws ClassCastException.
            val allCartApi = unitRepository.unwrap() as OrderRepositoryImpl
            val response = allCartApi.cartApi.convertUnitAndCreateOrderItem(request,remark1).await()

            result.value = response
        }

    }

    fun convertUnitAndUpdateOrderItem(request: ConvertUnitAndUpdateOrderItemRequest,skuId: Int?, cartItemId:Int?, result: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>){
        launch {
            val response = cartRepository.convertUnitAndUpdateOrderItem(request, skuId,cartItemId).await()
            result.value = response
        }
    }

    fun getOrderItem(
        storeId: String,
        skuCode: Int?,
        result: MutableLiveData<FetchListProductItemResponse.DataItem?>
    ){
        // Two handlers are passed: one clears the result and the other resets loadingState2.
        launch(ClearItemLambda(result), HideLoadingLambda(this)) {
            val response = cartRepository.getOrderItem(storeId,skuCode).await()

            // A null or empty data list yields null, and only the first match is kept.
            val dataResult = response.data?.firstOrNull()

            result.value = dataResult
        }
    }

    fun mapDataForUpdateOrderItemRequest(
        skuItemByNameResponse: SkuItemByNameResponse.DataItem?,
        unitItemList: List<UnitsItem>?,
        result: MutableLiveData<ConvertUnitAndUpdateOrderItemRequest>
    ){

        viewModelScope.launch {
            withContext(ioDispatcher) {
                // A null SKU response leaves the request's skuId null.
                val skuItemId = skuItemByNameResponse?.skuId

                // A null unit list becomes an empty list, and unitOfQty is null for units without
                // unitOfQuantity.
                val unitItemList = unitItemList?.map { e ->
                    ConvertUnitAndUpdateOrderItemRequest.UnitItem(
                        e.id,
                        e.unitOfQuantity?.unitOfQty,
                        e.qtyEntered
                    )
                }.orEmpty()

                val request = ConvertUnitAndUpdateOrderItemRequest(
                    skuItemId,
                    unitItemList
                )

                result.value = request
            }
        }
    }

}
