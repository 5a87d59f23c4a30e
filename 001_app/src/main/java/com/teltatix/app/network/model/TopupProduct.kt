package com.teltatix.app.network.model

import json.JsonField

// for credit and prepaid
data class TopupProduct(
    @JsonField(value = "productCode")
    var productCode : String? = "",
    @JsonField(value = "nominal")
    var nominal : Double? = 0.0,
    @JsonField(value = "active")
    var active : Boolean? = false,
    @JsonField(value = "selected")
    var selected : Boolean? = false,
)
