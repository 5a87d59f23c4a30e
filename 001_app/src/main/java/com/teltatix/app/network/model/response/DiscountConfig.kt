/*
 * Holds a discount's limits, its daily usage record and its rule, and works out how many units may
 * still get the discount. maxDiscountedQty takes the smallest of the overall remainder, the
 * per-merchant remainder, the per-order cap and remainingForDay, which counts daily usage only
 * when its recorded date is today. The class and its three nested types are Parcelable. Each
 * writeToParcel must write fields in the same order its Creator reads them, with an int flag of 0
 * or 1 before each nullable value.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class DiscountConfig(
        val id: String? = null,
        val promoId: String? = null,
        val skuId: String? = null,
        val limit: DiscountLimit? = null,
        val dailyStatus: DailyStatus? = null,
        val discountRule: DiscountRule = DiscountRule(),
        val poweredBy: String? = null,
        val merchantSkuDiscountQtyUsed: Int? = null
) : Parcelable {
    /**
     * Zeroes the time-of-day fields so that comparing two calendars from Calendar.getInstance
     * depends only on their date.
     */
    private fun changeTimeToZeroFor(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private val remainingMerchantQty: Int?
        get() {
            // Null when there is no limit or no maxQtyPerMerchant, and a missing used count counts
            // as 0. For example, 10 allowed with 3 used gives 7, and 12 used of 10 gives -2, since
            // nothing clamps the result.
            return limit?.maxQtyPerMerchant?.minus(merchantSkuDiscountQtyUsed ?: 0)
        }

    /**
     * A missing maxQty means no overall cap, so this value then leaves maxDiscountedQty to the
     * other limits.
     */
    private val remainingQty
        get() = limit?.maxQty?.minus(limit.totalQtyUsed ?: 0) ?: Int.MAX_VALUE

    // Smallest of the applicable remaining limits; null when there is no per-merchant limit.
    val maxDiscountedQty: Int?
        get() {
            // The getter recomputes on each read, so the value is read once and reused below.
            val remainingQtyMerchant = remainingMerchantQty
            // The daily remainder is only evaluated when a per-merchant limit exists.
            val remainingQtyDay = if (remainingQtyMerchant != null) remainingForDay else null
            val maxTimesPerOrder = limit?.maxTimesPerOrder
            // Branches are tried in order, so each later one sees only the cases the earlier ones
            // rejected. For example, remainingQty 50, merchant remainder 7, per-order cap 5 and
            // day remainder 3 take the first branch and give 3.
            return when {
                remainingQtyMerchant != null && remainingQtyDay != null && maxTimesPerOrder != null -> {
                    minOf(
                            remainingQty,
                            minOf(remainingQtyMerchant,
                                    minOf(maxTimesPerOrder,
                                            remainingQtyDay)))
                }
                // Reached only when the day remainder is null, which happens when maxTimesPerDay
                // is unset.
                remainingQtyMerchant != null && maxTimesPerOrder != null -> {
                    minOf(remainingQty,
                            minOf(remainingQtyMerchant,
                                    maxTimesPerOrder))
                }
                remainingQtyMerchant != null && remainingQtyDay != null -> {
                    minOf(remainingQty, minOf(remainingQtyMerchant, remainingQtyDay))
                }
                // With a merchant remainder present, this case is reached only when both the day
                // remainder and the per-order cap are null. The else below therefore catches only
                // the case with no merchant remainder.
                remainingQtyMerchant != null && remainingQtyDay == null && maxTimesPerOrder == null -> {
                    minOf(remainingQtyMerchant, remainingQty)
                }
                else -> null
            }
        }

    // The daily usage only counts when its date is today.
    val remainingForDay: Int?
        get() {
            // A null dailyStatus makes both values null, so a set maxTimesPerDay is returned in
            // full.
            val totalUsed = dailyStatus?.totalUsed
            val currentDate = dailyStatus?.currentDate
            val maxTimesPerDay = limit?.maxTimesPerDay
            return if (maxTimesPerDay != null) {
                // No recorded date means nothing has been used yet, so the full allowance remains.
                if (currentDate == null) return maxTimesPerDay
                // The date is parsed in the default locale and time zone, the same ones
                // Calendar.getInstance uses below.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // A recorded dailyStatus.currentDate must be in "yyyy-MM-dd" form.
                // An unparsable value throws ParseException.
                val givenDate = simpleDateFormat.parse(currentDate)
                val calendar = Calendar.getInstance().apply { time = givenDate }
                val now = Calendar.getInstance()
                changeTimeToZeroFor(calendar)
                changeTimeToZeroFor(now)
                // Any recorded date other than today, past or future, restores the full allowance.
                // For example, a limit of 5 with 2 used yesterday gives 5, and the same usage
                // dated today gives 3.
                if (calendar != now) maxTimesPerDay
                else maxTimesPerDay - (totalUsed ?: 0)
            } else null
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift every
     * later read.
     */
    class Creator : Parcelable.Creator<DiscountConfig> {
        override fun createFromParcel(parcel: Parcel): DiscountConfig {
            return DiscountConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DiscountLimit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DailyStatus.CREATOR.createFromParcel(parcel),
                    DiscountRule.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DiscountConfig?> {
            return arrayOfNulls<DiscountConfig>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(promoId)
        parcel.writeString(skuId)
        // A 0 flag marks null. A 1 flag is followed by the nested object's own fields, which the
        // Creator reads back through DiscountLimit.CREATOR.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limit.writeToParcel(parcel, flags)
        }
        if (dailyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyStatus.writeToParcel(parcel, flags)
        }
        // discountRule is non-null, so it is written without a flag.
        discountRule.writeToParcel(parcel, flags)
        parcel.writeString(poweredBy)
        if (merchantSkuDiscountQtyUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchantSkuDiscountQtyUsed)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With the defaults, the rule is a 0.0 discount of type PERCENTAGE.
     */
    data class DiscountRule(val discountValue: Double = 0.0, val valueType: DiscountValueType = DiscountValueType.PERCENTAGE) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(discountValue)
            // The enum is stored by its name and restored with valueOf, so renaming a constant
            // breaks reading parcels that carry the old name.
            parcel.writeString(valueType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DiscountRule> {
            override fun createFromParcel(parcel: Parcel): DiscountRule {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if
                // the string read is null.
                return DiscountRule(parcel.readDouble(), DiscountValueType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<DiscountRule?> {
                return arrayOfNulls<DiscountRule>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiscountRule> = Creator()
        }
    }

    /**
     * currentDate is the "yyyy-MM-dd" text that remainingForDay parses. totalUsed is the day's
     * usage, which only counts when that date is today.
     */
    data class DailyStatus(val currentDate: String? = null, val totalUsed: Int? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentDate)
            // The same 0/1 flag scheme as the outer class, which the Creator below mirrors.
            if (totalUsed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalUsed)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DailyStatus> {
            override fun createFromParcel(parcel: Parcel): DailyStatus {
                return DailyStatus(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<DailyStatus?> {
                return arrayOfNulls<DailyStatus>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DailyStatus> = Creator()
        }
    }

    /**
     * maxQty and totalQtyUsed feed remainingQty, maxQtyPerMerchant feeds remainingMerchantQty, and
     * the other two caps feed maxDiscountedQty and remainingForDay.
     */
    data class DiscountLimit(val maxQty: Int? = null, val maxTimesPerDay: Int? = null, val maxTimesPerOrder: Int? = null, val totalQtyUsed: Int? = null, val maxQtyPerMerchant: Int? = null) : Parcelable {
        /**
         * The five fields are written in constructor order, each as a flag followed by the value
         * when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (maxQty == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxQty)
            }
            if (maxTimesPerDay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxTimesPerDay)
            }
            if (maxTimesPerOrder == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxTimesPerOrder)
            }
            if (totalQtyUsed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalQtyUsed)
            }
            if (maxQtyPerMerchant == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxQtyPerMerchant)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DiscountLimit> {
            override fun createFromParcel(parcel: Parcel): DiscountLimit {
                // These positional arguments map in order onto maxQty, maxTimesPerDay,
                // maxTimesPerOrder, totalQtyUsed and maxQtyPerMerchant, matching the write order
                // above.
                return DiscountLimit(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<DiscountLimit?> {
                return arrayOfNulls<DiscountLimit>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiscountLimit> = Creator()
        }
    }
}
