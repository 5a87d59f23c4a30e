/*
 * Maps a "data" list of variant items by property name, since no SerializedName is given, and
 * quantity and price stay strings.
 */
package com.teltatix.app.network.model.response

data class SkuMultiVariantResponse(
    val data: List<DataItem>? = null
){
    data class DataItem(

        val unit: String? = null,

        val quantity: String? = null,

        val price: String? = null,

        val name: String? = null,

        val conversionVector: Int? = null,

        val id: Int? = null
    )
}
