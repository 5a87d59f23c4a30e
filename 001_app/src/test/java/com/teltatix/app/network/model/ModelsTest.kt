package com.teltatix.app.network.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.teltatix.app.network.model.response.DiscountConfig
import com.teltatix.app.network.model.response.DiscountValueType
import com.teltatix.app.network.model.response.ProfileResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelsTest {

    private val gson = Gson()

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun responsesReadTheirSerializedNames() {
        val profile = gson.fromJson(
            """{"status":"OK","data":{"additional_info":{"as_id_card":true,"numof_dependence":2}}}""",
            ProfileResponse::class.java
        )
        assertTrue(profile.isSuccessful)
        assertEquals(true, profile.data?.additionalInfo?.isDomicileSameWithId)
        assertEquals(2, profile.data?.additionalInfo?.numOfDependence)
        assertFalse(gson.fromJson("""{"status":"ok"}""", ProfileResponse::class.java).isSuccessful)
    }

    @Test
    fun skuItemsPriceTheirDiscount() {
        val page = gson.fromJson(
            """{"metadata":{"finalCount":1},"data":[
              {"orderItemId":"7","skuPrice":{"sellPrice":20000.0},"units":[{"qtyEntered":0},{"qtyEntered":2}],
               "discountConfig":{"limit":{"maxQty":10,"maxQtyPerMerchant":5},"discountRule":{"discountValue":10.0,"valueType":"PERCENTAGE"}}},
              {"skuPrice":{"sellPrice":5000.0},"discountConfig":{"discountRule":{"discountValue":1000.0,"valueType":"FLAT"}}}]}""",
            SkuItemByNameResponse::class.java
        )
        val (discounted, notDiscounted) = page.data!!
        assertEquals(1, page.metadata?.finalCount)
        assertTrue(discounted.isDiscounted)
        assertEquals(18000.0, discounted.discountedPrice, 0.001)
        assertEquals(true, discounted.anyUnitQtyMoreThanZero)
        // Without a per-merchant limit there is no discounted quantity, so the sell price stands.
        assertFalse(notDiscounted.isDiscounted)
        assertEquals(5000.0, notDiscounted.discountedPrice, 0.001)
        assertNull(notDiscounted.anyUnitQtyMoreThanZero)
        assertEquals(20.0, DiscountValueType.FLAT.calculateDiscountPercentage(5000.0, 1000.0), 0.001)
    }

    @Test
    fun maxDiscountedQtyIsTheSmallestRemainingLimit() {
        val limit = DiscountConfig.DiscountLimit(maxQty = 100, totalQtyUsed = 90, maxQtyPerMerchant = 8, maxTimesPerOrder = 4)
        assertEquals(4, DiscountConfig(limit = limit, merchantSkuDiscountQtyUsed = 3).maxDiscountedQty)

        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val daily = limit.copy(maxTimesPerDay = 5)
        assertEquals(3, DiscountConfig(limit = daily, merchantSkuDiscountQtyUsed = 3,
            dailyStatus = DiscountConfig.DailyStatus(today, 2)).maxDiscountedQty)
        assertEquals(5, DiscountConfig(limit = daily, dailyStatus = DiscountConfig.DailyStatus("2000-01-01", 2)).remainingForDay)
        assertNull(DiscountConfig(limit = DiscountConfig.DiscountLimit(maxQty = 10)).maxDiscountedQty)
    }

    @Test
    fun aDailyLimitNotUsedYetLeavesTheWholeAllowance() {
        val limit = DiscountConfig.DiscountLimit(maxQty = 100, maxQtyPerMerchant = 8, maxTimesPerDay = 5)
        assertEquals(5, DiscountConfig(limit = limit).maxDiscountedQty)
    }

    @Test
    fun aPromoWithoutAnOverallCapIsHeldByItsMerchantCap() {
        val limit = DiscountConfig.DiscountLimit(maxQtyPerMerchant = 8)
        assertEquals(5, DiscountConfig(limit = limit, merchantSkuDiscountQtyUsed = 3).maxDiscountedQty)
    }

    @Test
    fun handWrittenCreatorsReadBackWhatWasWritten() {
        val config = DiscountConfig(id = "d", limit = DiscountConfig.DiscountLimit(maxQty = 3, maxQtyPerMerchant = 1),
            discountRule = DiscountConfig.DiscountRule(5.0, DiscountValueType.FLAT), poweredBy = "p")
        assertEquals(config, roundTrip(config, DiscountConfig.CREATOR))

        assertEquals(UnitOfQuantity("box", 7), roundTrip(UnitOfQuantity("box", 7), UnitOfQuantity.CREATOR))
        assertEquals(UnitOfQuantity("box"), roundTrip(UnitOfQuantity("box"), UnitOfQuantity.CREATOR))
        val unit = UnitQuantity(null, "pcs", 2, 3, 1500.0, 12)
        assertEquals(unit, roundTrip(unit, UnitQuantity.CREATOR))

        val group = GroupCalculator(price = 100.0, adminFee = null, dueDate = "2024-01-05",
            memberInstallments = listOf(GroupMemberInstallment(1, "A", listOf(Installment(50.0, 2.0)))),
            totalInstallment = GroupTotalInstallment(installments = listOf(Installment(100.0, null))))
        val back = roundTrip(group, GroupCalculator.CREATOR)
        assertEquals(group, back)
        assertEquals(5052.0, back.memberInstallments!![0].getWrappedMemberInstallment(0, 5000.0).monthlyInstallment!!, 0.001)
    }
}
