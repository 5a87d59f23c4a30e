/*
 * Carries one line item of a transaction request and makes it Parcelable so Android can pass it
 * between components. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel reads them back in that exact order. Any added, removed or reordered
 * field must therefore change in both places at once. The CREATOR field exposes a Creator
 * instance, which the Parcelable machinery looks up to rebuild single items and arrays.
 */
package com.teltatix.app.network.model.request

import android.os.Parcel
import android.os.Parcelable
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.response.SkuImage
import java.util.ArrayList

data class TransactionRecordItemRequest (
    val id: Int? = null,
    val skuId: Int? = null,
    var buyPrice: Double? = null,
    var sellPrice: Double? = null,
    var listed: Boolean? = null,
    var finalQty: Double? = null,
    val name: String? = null,
    var skuImage: SkuImage? = null,
    var units: List<TransactionUnitQuantity>? = null
): Parcelable
{
    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id?.let { parcel.writeInt(1)
            parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        skuId?.let { parcel.writeInt(1)
            parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        buyPrice?.let { parcel.writeInt(1)
            parcel.writeDouble(it) } ?: run { parcel.writeInt(0) }
        sellPrice?.let { parcel.writeInt(1)
            parcel.writeDouble(it) } ?: run { parcel.writeInt(0) }
        // listed uses two ints when set: the flag 1, then 1 for true or 0 for false, so false is
        // written as 1, 0. On reading, any nonzero second int means true.
        listed?.let { parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0) } ?: run { parcel.writeInt(0) }
        finalQty?.let { parcel.writeInt(1)
            parcel.writeDouble(it) } ?: run { parcel.writeInt(0) }
        // name has no presence flag of its own because writeString already encodes null, so
        // readString on the reading side returns it directly.
        parcel.writeString(name)
        skuImage?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags) } ?: run { parcel.writeInt(0) }
        // units is written as the flag, then the element count, then each TransactionUnitQuantity
        // in list order. An empty list writes 1, 0 and reads back as an empty list, not null.
        units?.let { parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (quantity in it) {
                quantity.writeToParcel(parcel, flags)
            } } ?: run { parcel.writeInt(0) }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionRecordItemRequest> {
        override fun createFromParcel(parcel: Parcel): TransactionRecordItemRequest {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val skuId = if (parcel.readInt() == 0) null else parcel.readInt()
            val buyPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val sellPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val listed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val finalQty = if (parcel.readInt() == 0) null else parcel.readDouble()
            val name = parcel.readString()
            val skuImage = if (parcel.readInt() == 0) null else SkuImage.CREATOR.createFromParcel(parcel)
            var units: ArrayList<TransactionUnitQuantity>? = null
            // The reader mirrors the writer here: exactly size element records must follow the
            // count, or every later read from the parcel is misaligned.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                units = ArrayList(size)
                for (index in 0 until size) {
                    units.add(TransactionUnitQuantity.CREATOR.createFromParcel(parcel))
                }
            }
            return TransactionRecordItemRequest(id, skuId, buyPrice, sellPrice, listed, finalQty, name, skuImage, units)
        }

        override fun newArray(size: Int): Array<TransactionRecordItemRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionRecordItemRequest> = Creator()
    }

}
