/*
 * Declares the Retrofit call that converts units and creates an order item. The annotation holds
 * an absolute URL, which Retrofit uses in place of any configured base URL.
 */
package com.teltatix.app.order.data.sources

import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderNetworkServices {
    /**
     * Returns a Deferred that callers await; a null supplierId leaves the query parameter out.
     */
    @POST("https://gateway.example/v1.0/android-bff/orders/convertUnits")
    fun convertUnitAndCreateOrderItem(@Body request: ConvertUnitAndCreateOrderItemRequest,
                                      @Query("supplierId") supplierId: String?): Deferred<ConvertUnitAndCreateOrderItemResponse>
}
