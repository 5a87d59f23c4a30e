/*
 * Makes a unit-of-quantity label with an optional id Parcelable. The string is written first and
 * then the flagged id, and createFromParcel reads them back in that order.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

data class UnitOfQuantity(
        var unitOfQty: String?,
        var id:Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UnitOfQuantity> {
        override fun createFromParcel(parcel: Parcel): UnitOfQuantity {
            return UnitOfQuantity(
                    parcel.readString(),
                    parcel.readInt().let {
                        if(it == 0) null else parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<UnitOfQuantity?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(unitOfQty)
            // When id is set, the else branch writes flag 1 first, and then the outer writeInt
            // writes the id. A null id produces a lone 0, which createFromParcel reads back as
            // null.
            writeInt(if(id == null) 0 else {writeInt(1); id!!})
        }
    }
}
