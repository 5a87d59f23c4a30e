/*
 * Holds one warehouse's stock quantities, price and id, plus the warehouse itself, as a Parcelable
 * so it can be written into and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on order: three doubles, the int id, then the nested
 * Warehouse, each behind an int presence flag. Warehouse writes its own fields in place in the
 * same parcel, and its creator must match that layout too.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

data class StocksItem(
    val totalQuantity: Double? = null,
    val warehousePrice: Double? = null,
    val lockedQuantity: Double? = null,
    val id: Int? = null,
    val warehouse: Warehouse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (totalQuantity == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(totalQuantity)
            }
            if (warehousePrice == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(warehousePrice)
            }
            if (lockedQuantity == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(lockedQuantity)
            }
            if (id == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(id)
            }
            if (warehouse == null)
                writeInt(0)
            else {
                writeInt(1)
                // The Warehouse is written inline rather than through writeParcelable, so no class
                // name is stored and reading must call Warehouse.CREATOR right after the flag.
                warehouse.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives StocksItem the static CREATOR field that Android's Parcel
     * code looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<StocksItem> {
        override fun createFromParcel(parcel: Parcel): StocksItem {
            // Arguments run left to right, so each flag is read before its value; a parcel holding
            // 1, 5.0, 0, … gives totalQuantity 5.0 and warehousePrice null.
            return StocksItem(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Warehouse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StocksItem?> {
            return arrayOfNulls(size)
        }
    }


    data class Warehouse(
        val supplierId: String? = null,
        val name: String? = null,
        val location: String? = null,
        val id: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }


        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // Strings need no flag, since writeString records null itself and readString returns
            // it as null.
            writeString(supplierId)
            writeString(name)
            writeString(location)
            if (id == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(id)
            }
        }

        companion object CREATOR : Parcelable.Creator<Warehouse> {
            /**
             * Reads match the write order exactly; changing either side alone shifts every later
             * read, and the outer StocksItem fields as well.
             */
            override fun createFromParcel(parcel: Parcel): Warehouse {
                return Warehouse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Warehouse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
