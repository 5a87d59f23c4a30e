/*
 * Reports either a selected SKU item from a by-name response or a dismissal.
 */
package app.sku

import com.teltatix.app.network.model.response.SkuItemByNameResponse

interface SkuSelectionListener<T> {
    fun onItemSelected(item: SkuItemByNameResponse.DataItem)
    fun onDismiss()
}
