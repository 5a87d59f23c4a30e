/*
 * Holds one unit variant choice as a nullable name and id.
 */
package com.teltatix.app.network.model.response.cart.ordering.add_to_cart

data class ChooseUnitVariantResponse(
    val name: String? = null,
    val id: Int? = null
)
