package com.teltatix.app.network.model

import json.JsonField

/**
 * products starts as an empty list, not null, when the constructor gets no value for it.
 */
data class TopupPrepaidPln(
    @JsonField(value = "serviceProviderName")
    var serviceProviderName : String? = null,
    @JsonField(value = "serviceProviderLogo")
    var serviceProviderLogo : String? = null,
    @JsonField(value = "products")
    var products : List<TopupProduct>? = listOf(),
)
