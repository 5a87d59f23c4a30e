/*
 * Carries a submission request as a Parcelable, so it can be written into a Parcel and rebuilt
 * from one. writeToParcel writes the fields in declaration order and CREATOR reads them back in
 * that same order, so the two lists must be changed together.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class KycSubmitApplicationRequestModel(
    val limit: Double = 0.0,
    val tenor: Int = -1,
    val supplierId: String? = null,
    val facilityType: String? = null,
    val dateOfBirth: String? = null,
    val ktpNo: String? = null,
    val motherName: String? = null,
    val ktpPhoto: String? = null,
    val selfieKtpPhoto: String? = null
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KycSubmitApplicationRequestModel> = object : Parcelable.Creator<KycSubmitApplicationRequestModel> {
            // Reads a double, an int and then seven strings, matching the write order; a reordered
            // read would put values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) = KycSubmitApplicationRequestModel(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<KycSubmitApplicationRequestModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, so no special objects such as file descriptors are reported as flattened.
     */
    override fun describeContents()= 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(limit)
        out.writeInt(tenor)
        out.writeString(supplierId)
        out.writeString(facilityType)
        out.writeString(dateOfBirth)
        out.writeString(ktpNo)
        out.writeString(motherName)
        out.writeString(ktpPhoto)
        out.writeString(selfieKtpPhoto)
    }
}
