/*
 * Carries three nullable strings that Android can flatten into a Parcel and rebuild, so writing
 * and reading must keep the same field order.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable

data class SkuImage(
        val productType: String? = null,
        val productDescription: String? = null,
        val gcsUrl: String? = null
): Parcelable {
    /**
     * Writes productType, productDescription and gcsUrl in that order, and nulls are read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        parcel.writeString(productDescription)
        parcel.writeString(gcsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it, and it feeds the strings read back in order to the
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SkuImage> {
        override fun createFromParcel(parcel: Parcel): SkuImage {
            return SkuImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SkuImage?> {
            return arrayOfNulls(size)
        }
    }
}
