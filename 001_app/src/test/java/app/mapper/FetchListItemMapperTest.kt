package app.mapper

import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class FetchListItemMapperTest {
    @Test
    fun fetchListRowBecomesSkuItemWithItsUnits() {
        val row = FetchListProductItemResponse.DataItem(requestedQty = 3, price = 12000.0, name = "Gula", id = 7, skuId = 70,
            units = listOf(UnitQuantity(1, "Dus", 5, 2, 48000.0, 12)))
        val item = FetchListItemMapper().toSkuItem(row)
        assertEquals("7", item.orderItemId)
        assertEquals(3, item.requestedQty)
        val unit = item.units!!.single()
        assertEquals(5, unit.id)
        assertEquals(2, unit.qtyEntered)
        assertEquals(12, unit.conversionFactor)
        assertEquals(48000.0, unit.priceTiers!!.single().sellPrice!!, 0.0)
        assertEquals("Dus", unit.unitOfQuantity!!.unitOfQty)
    }
}
