/*
 * Carries a limit amount, a requested day count and a supplier ID between Android components by
 * writing them to a Parcel and rebuilding them through CREATOR.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class KycModel(
    val limitAmount: Double = 0.0,
    val requestedDays: Int = -1,
    val supplierId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so this order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(limitAmount)
        out.writeInt(requestedDays)
        out.writeString(supplierId)
    }

    class Creator : Parcelable.Creator<KycModel> {
        override fun createFromParcel(parcel: Parcel): KycModel {
            // The !! throws if the string read back is null.
            return KycModel(parcel.readDouble(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KycModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycModel> = Creator()
    }
}
