/*
 * Packs the fields of a KYC application submission into a Parcel so it can pass between Android
 * components: the limit, tenor, supplier and facility, date of birth, ktpNo, mother's name and two
 * photo strings. writeToParcel and the CREATOR must keep one fixed order: a double, an int, then
 * seven strings. Reordering either side alone shifts every later read.
 */
package com.teltatix.app.network.model.twostep

import android.os.Parcel
import android.os.Parcelable

/**
 * The nullable strings default to null and the numbers to 0.0 and -1, so a model built with no
 * arguments can still be parcelled. writeString accepts null, and readString returns it unchanged.
 */
data class KycSubmitApplicationRequestModel(
                    val limit: Double = 0.0,
                    val tenor: Int = -1,
                    val supplierId: String? = null,
                    val facilityType: String? = null,
                    val dateOfBirth: String? = null,
                    val ktpNo: String? = null,
                    val motherName: String? = null,
                    val ktpPhoto: String? = null,
                    val selfieKtpPhoto: String? = null,
    ): Parcelable {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                                    parcel.writeDouble(limit)
                                    parcel.writeInt(tenor)
                                    parcel.writeString(supplierId)
                                    parcel.writeString(facilityType)
                                    parcel.writeString(dateOfBirth)
                                    parcel.writeString(ktpNo)
                                    parcel.writeString(motherName)
                                    parcel.writeString(ktpPhoto)
                                    parcel.writeString(selfieKtpPhoto)
                    }
                    companion object CREATOR: Parcelable.Creator<KycSubmitApplicationRequestModel> {
                                    /**
                                     * Passes values by position, so the constructor's parameter
                                     * order must match the write order. Unlike KycModel, null
                                     * strings are kept rather than asserted away.
                                     */
                                    override fun createFromParcel(parcel: Parcel): KycSubmitApplicationRequestModel =
                                                    KycSubmitApplicationRequestModel(parcel.readDouble(),
                                                                                     parcel.readInt(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString(),
                                                                                     parcel.readString())
                                    /**
                                     * Returns an array of the requested size with every slot null,
                                     * as Parcelable.Creator requires for typed array creation.
                                     */
                                    override fun newArray(size: Int): Array<KycSubmitApplicationRequestModel?> = arrayOfNulls(size)
                    }
}
