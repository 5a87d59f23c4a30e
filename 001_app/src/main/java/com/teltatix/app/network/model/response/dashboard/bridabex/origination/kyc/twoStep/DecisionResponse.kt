/*
 * Gson reads one flag, data.minKycEligible.
 */
package com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep

import com.google.gson.annotations.SerializedName

data class DecisionResponse(
    @SerializedName("data")
    val data: Data? = null
) {
  data class Data(
      @SerializedName("minKycEligible")
      val minKycEligible : Boolean? = false
  )
}
