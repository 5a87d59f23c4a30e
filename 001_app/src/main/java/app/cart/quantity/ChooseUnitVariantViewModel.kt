/*
 * Backs the unit-choice flow for an order by adding and editing order items, creating or updating
 * them from entered units, fetching one item, and building an update request. Each method starts
 * its work in executeRoutine or viewModelScope and delivers the outcome with postValue, so results
 * arrive later on a LiveData that the method either creates and returns or receives from the
 * caller. Creating an item from units goes through the unwrapped OrderRepositoryImpl's cartApi,
 * while the other network calls use cartRepository. The error handler of editOrderItem writes
 * successEvent, and HideLoadingLambda, passed in by getOrderItem, writes loadingLiveData.
 */
package app.cart.quantity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.ordering.OrderItemRepository
import app.delegate.Wrapper
import com.teltatix.app.base.BaseViewModel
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
    val dispatcher: CoroutineDispatcher
) : BaseViewModel(dispatcher) {

    /**
     * Only editOrderItem's onError handler writes this field in this class, and it posts true.
     */
    val successEvent = MutableLiveData<Boolean>()

    /**
     * HideLoadingLambda sets this to false; no code in this class ever sets it to true.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    fun addOrderItem(addItemRequest: AddItemRequest): MutableLiveData<AddItemSuccessDto> {

        // Each call gets a new LiveData, so a caller observes only the result of its own request.
        return MutableLiveData<AddItemSuccessDto>().also { result ->
            executeRoutine {
                val response = cartRepository.addOrderItem(addItemRequest).await()

                // A request with no skuId counts as manual: skuId null gives isManual true, and
                // skuId 12 gives false.
                val isManual = addItemRequest.skuId == null
                result.postValue(AddItemSuccessDto(
                    isManual,
                    response.data,
                    changeIdFromResponse = false
                ))
            }

        }
    }

    fun editOrderItem(orderItemId:Int?, skuId:Int?, productQryRequest: ProductQtyRequest):MutableLiveData<EditQtyItemResponse.Data>{
        val result = MutableLiveData<EditQtyItemResponse.Data>()
        // When the call fails, the returned LiveData never gets a value and successEvent receives
        // true instead.
        executeRoutine(onError = {
            successEvent.postValue(true)

        }){
            val response = cartRepository.editOrderItem(orderItemId,skuId,productQryRequest).await()
            result.postValue(response.data)
        }

        return result
    }

    /**
     * The caller supplies the result LiveData; the overload below creates a new one and passes a
     * null remark.
     */
    fun convertUnitAndCreateOrderItem(request: ConvertUnitAndCreateOrderItemRequest, remark: String?, result: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>){
        executeRoutine {
            // a blank remark is sent as null
            var sentRemark: String? = remark
            // isNullOrBlank covers null, an empty string and whitespace such as "  ".
            if (remark.isNullOrBlank()){
                sentRemark = null
            }

            // The cast throws ClassCastException if the wrapped object isn't an
            // OrderRepositoryImpl, and the request goes through its cartApi rather than through
            // cartRepository.
            val allCartApi = unitRepository.unwrap() as OrderRepositoryImpl
            val response = allCartApi.cartApi.convertUnitAndCreateOrderItem(request,sentRemark).await()

            result.postValue(response)
        }

    }

    /**
     * Sends the units entered for one SKU of the order, each with its price tiers, and hands back
     * the server's answer.
     */
    fun convertUnitAndCreateOrderItem(
        orderId: Int?,
        skuId: Int?,
        units: List<UnitsItem>,
        merchantPriceCategory: String?
    ): MutableLiveData<ConvertUnitAndCreateOrderItemResponse> {
        // Each UnitsItem becomes one UnitRequestsItem in the same order. A null priceTiers stays
        // null rather than becoming empty, and a tier with no priceCategory still gets a
        // PriceCategory whose fields are both null.
        val unitRequests = units.map { unit ->
            ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem(
                priceTiers = unit.priceTiers?.map { tier ->
                    ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem(
                        tier.validSellPrice, tier.sortOrder,
                        ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.PriceTiersItem.PriceCategory(
                            tier.priceCategory?.tier, tier.priceCategory?.id
                        ),
                        tier.sellPrice, tier.id
                    )
                },
                qtyEntered = unit.qtyEntered,
                conversionFactor = unit.conversionFactor,
                sortOrder = unit.sortOrder,
                id = unit.id,
                unitOfQuantity = ConvertUnitAndCreateOrderItemRequest.UnitRequestsItem.UnitOfQuantity(
                    unit.unitOfQuantity?.unitOfQty, unit.unitOfQuantity?.id
                )
            )
        }
        val request = ConvertUnitAndCreateOrderItemRequest(
            unitRequests = unitRequests,
            merchantPriceCategory = merchantPriceCategory,
            skuId = skuId,
            orderId = orderId
        )
        return MutableLiveData<ConvertUnitAndCreateOrderItemResponse>().also {
            convertUnitAndCreateOrderItem(request, null, it)
        }
    }

    /**
     * The result uses the create response type, the same type the create path returns.
     */
    fun convertUnitAndUpdateOrderItem(request: ConvertUnitAndUpdateOrderItemRequest,skuId: Int?, cartItemId:Int?, result: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>){
        executeRoutine {
            val response = cartRepository.convertUnitAndUpdateOrderItem(request, skuId,cartItemId).await()
            result.postValue(response)
        }
    }

    fun getOrderItem(
        storeId: String,
        skuCode: Int?,
        result: MutableLiveData<FetchListProductItemResponse.DataItem?>
    ){
        // Two handlers are passed: one clears the result and the other resets loadingLiveData.
        executeRoutine(false, ClearItemLambda(result), HideLoadingLambda(this)) {
            val response = cartRepository.getOrderItem(storeId,skuCode).await()

            // Only the first item is kept; empty or null data posts null, the same value
            // ClearItemLambda posts.
            val dataResult = response.data?.firstOrNull()

            result.postValue(dataResult)
        }
    }

    fun mapDataForUpdateOrderItemRequest(
        skuItemByNameResponse: SkuItemByNameResponse.DataItem?,
        unitItemList: List<UnitsItem>?,
        result: MutableLiveData<ConvertUnitAndUpdateOrderItemRequest>
    ){

        // Unlike the other methods this bypasses executeRoutine, so no error or loading handler is
        // attached.
        viewModelScope.launch {
            withContext(dispatcher) {
                // A null response item yields a null skuItemId in the request.
                val skuItemId = skuItemByNameResponse?.skuId

                // A null input list becomes an empty list, so the request always carries a
                // non-null unit list.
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

                // postValue is used because this runs on the injected dispatcher, not necessarily
                // the main thread.
                result.postValue(request)
            }
        }
    }

}
