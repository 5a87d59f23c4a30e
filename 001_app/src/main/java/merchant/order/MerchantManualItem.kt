/*
 * Holds one manually entered order row; name and quantity are mutable.
 */
package merchant.order

data class MerchantManualItem(
    var name: String?,
    var requestQty: Int?,
    val action: String?, // e.g. "input"
    val buyPrice: Double?,
    val sellPrice: Double?
)
