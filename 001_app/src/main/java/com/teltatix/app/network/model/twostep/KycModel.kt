/*
 * Carries a limit amount, a requested day count and a supplier id between Android components by
 * writing them to a Parcel and rebuilding them in the same order.
 */
package com.teltatix.app.network.model.twostep

import android.os.Parcel
import android.os.Parcelable

data class KycModel(
                    val limitAmount: Double = 0.0,
                    val requestedDays: Int = -1,
                    val supplierId: String = "",
    ): Parcelable {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                                    parcel.writeDouble(limitAmount)
                                    parcel.writeInt(requestedDays)
                                    parcel.writeString(supplierId)
                    }
                    companion object CREATOR: Parcelable.Creator<KycModel> {
                                    /**
                                     * Reads the fields in exactly the order writeToParcel wrote
                                     * them. The non-null assertion throws if the supplier string
                                     * comes back null.
                                     */
                                    override fun createFromParcel(parcel: Parcel): KycModel = KycModel(parcel.readDouble(), parcel.readInt(), parcel.readString()!!)
                                    override fun newArray(size: Int): Array<KycModel?> = arrayOfNulls(size)
                    }
}
