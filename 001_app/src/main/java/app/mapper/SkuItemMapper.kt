/*
 * Turns a SKU item back into a transaction record request, converting its units with
 * UnitsItemMapper.toTransactionUnit.
 */
package app.mapper


import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class SkuItemMapper {

    val unitMapper = UnitsItemMapper()

    fun toTransactionRecord(
        data: SkuItemByNameResponse.DataItem
    ): TransactionRecordItemRequest {
        // Named arguments leave every other request field at its default. The requested quantity
        // becomes finalQty as a Double, and null units give null units.
        return TransactionRecordItemRequest(
            id = data.orderItemId?.toInt(),
            skuId = data.skuId,
            buyPrice = data.skuPrice?.sellPrice,
            finalQty = data.requestedQty?.toDouble(),
            skuImage = data.skuImage,
            name = data.name,
            units = data.units?.map(unitMapper::toTransactionUnit),
        )
    }
}
