/*
 * Holds a paged list of SKU categories: Metadata carries the paging counters and flags, and each
 * DataItem is one category entry.
 */
package com.teltatix.app.network.model.response.cart.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SkuCategoriesResponse(
    val metadata: Metadata? = null,
    val data: List<DataItem?>? = null
) {
    data class Metadata(
        val last: Boolean? = null,
        val size: Int? = null,
        val totalPages: Int? = null,
        val page: Int? = null,
        val first: Boolean? = null,
        val totalElements: Int? = null
    )

    @Parcelize
    data class  DataItem(
        val supplierId: String? = null,
        val name: String? = null,
        val id: Int? = null,
        val categoryCode: String? = null,
        var isChecked: Boolean? = null
    ): Parcelable

}
