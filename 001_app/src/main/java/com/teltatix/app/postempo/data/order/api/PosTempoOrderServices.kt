/*
 * Declares one Retrofit GET that places the transaction number into the path of an absolute URL to
 * fetch order details.
 */
package com.teltatix.app.postempo.data.order.api

import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import retrofit2.http.GET
import retrofit2.http.Path
import t00.y_2

interface PosTempoOrderServices {

    @GET("https://api.lender.example/v1.0/android-bff/orders/loanTrxNumber/{trxNumber}")
    fun getOrderDetailByTrxNumber(
        @Path("trxNumber") trxNumber: String,
    ): y_2<OrderDetailsByIdResponse>
}
