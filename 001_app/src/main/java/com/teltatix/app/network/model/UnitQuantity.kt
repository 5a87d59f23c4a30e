/*
 * Makes a unit's quantity and price Parcelable, with an optional id and conversion factor.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that order.
 * Both sides must therefore change together.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

data class UnitQuantity(
        val id: Int? = null,
        val unit: String,
        val unitId: Int,
        val quantity: Int,
        val price: Double,
        val conversionFactor: Int?
): Parcelable{
    companion object CREATOR: Parcelable.Creator<UnitQuantity> {
        override fun createFromParcel(parcel: Parcel): UnitQuantity {
            return UnitQuantity(
                    parcel.readInt().let {
                      if(it == 0) null else parcel.readInt()
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt().let {
                        if(it == 0) null else parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<UnitQuantity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id.let { if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)} }
            writeString(unit)
            // unitId, quantity and price are non-nullable, so they are written without a presence
            // flag. createFromParcel reads them back as plain values.
            writeInt(unitId)
            writeInt(quantity)
            writeDouble(price)
            conversionFactor.let { if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)} }
        }
    }
}
