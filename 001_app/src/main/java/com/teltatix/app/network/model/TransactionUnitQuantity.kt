/*
 * Makes a unit-quantity record Parcelable by writing its nine fields to a Parcel in declaration
 * order. The CREATOR companion rebuilds an instance by reading them back in that same order.
 * Nullable numbers carry a presence flag, while strings rely on the Parcel's own null encoding.
 * Because of this, the read and write sequences must stay in lockstep.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionUnitQuantity(
        val id: Int? = null,
        val unit: String? = null,
        val name: String? = null,
        val unitId: Int?=null,
        val quantity: Int?=null,
        var sellPrice: Double?=null,
        var buyPrice: Double?=null,
        val gcsImage: String?=null,
        val conversionFactor: Int?=null
) : Parcelable {
    /**
     * Android looks for a Parcelable's creator under the name CREATOR. The reads here mirror
     * writeToParcel field by field, so adding or moving a field on only one side shifts every
     * later read.
     */
    companion object CREATOR : Parcelable.Creator<TransactionUnitQuantity> {
        override fun createFromParcel(parcel: Parcel): TransactionUnitQuantity {
            return TransactionUnitQuantity(
                    parcel.readInt().let {
                        // A flag of 0 means the value was null and nothing follows it. Any other
                        // flag means the next int is the value: for example, the ints 1, 7 give an
                        // id of 7.
                        if (it!=0) parcel.readInt() else null},
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it!=0) parcel.readInt() else null},
                    parcel.readInt().let {
                        if (it!=0) parcel.readInt() else null},
                    parcel.readInt().let {
                        // Prices use the same flag scheme, but the payload after the flag is read
                        // as a double rather than an int.
                        if (it!=0) parcel.readDouble() else null},
                    parcel.readInt().let {
                        if (it!=0) parcel.readDouble() else null},
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it!=0) parcel.readInt() else null}
            )
        }

        override fun newArray(size: Int): Array<TransactionUnitQuantity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag (0/1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)}
            }
            // Strings get no flag because writeString already encodes null itself.
            writeString(unit)
            writeString(name)
            unitId.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)}
            }
            quantity.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)}
            }
            sellPrice.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeDouble(it)}
            }
            buyPrice.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeDouble(it)}
            }
            writeString(gcsImage)
            conversionFactor.let {
                if(it == null) {writeInt(0)} else {writeInt(1); writeInt(it)}
            }
        }
    }
}
