package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

// for credit and prepaid
data class TopupProduct(
    @SerializedName(value = "productCode")
    var productCode : String? = "",
    @SerializedName(value = "nominal")
    var nominal : Double? = 0.0,
    @SerializedName(value = "active")
    var active : Boolean? = false,
    @SerializedName(value = "selected")
    var selected : Boolean? = false,
)
