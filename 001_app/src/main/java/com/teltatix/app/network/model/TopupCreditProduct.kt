package com.teltatix.app.network.model

import json.JsonField

/**
 * products starts as an empty list, not null, when the constructor gets no value for it.
 */
data class TopupCreditProduct(
    @JsonField(value = "telcoName")
    var telcoName : String? = null,
    @JsonField(value = "telcoLogo")
    var telcoLogo : String? = null,
    @JsonField(value = "products")
    var products : List<TopupProduct>? = listOf(),
)
