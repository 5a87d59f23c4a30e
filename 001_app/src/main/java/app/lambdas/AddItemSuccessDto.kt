/*
 * Holds an add-item result: a manual flag, nullable response data and an id-source flag.
 */
package app.lambdas

import com.teltatix.app.network.model.response.AddProductItemResponse

data class AddItemSuccessDto(
    val isManual: Boolean,
    val data: AddProductItemResponse.Data?,
    val changeIdFromResponse: Boolean
)
