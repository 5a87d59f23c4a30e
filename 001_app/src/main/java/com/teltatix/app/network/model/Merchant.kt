/*
 * Carries merchant contact and partner ids, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The JSON key headquarterAddress fills the address property.
 * writeToParcel writes the three strings first, then each nullable Int, and CREATOR reads them
 * back in that same order.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Merchant(
    @SerializedName("name") var name: String? = "",
    @SerializedName("headquarterAddress") var address: String? = "",
    @SerializedName("phoneNumber") var phone: String? = "",
    @SerializedName("partnerAgentId") var partnerAgentId: Int? = 0,
    @SerializedName("partnerId") var partnerId: Int? = 0,
    @SerializedName("channelId") var channelId: Int? = 1
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(address)
        out.writeString(phone)
        // Each nullable Int is written as a presence flag followed by its value. For example,
        // partnerId = 5 writes 1 and then 5, while null writes only 0.
        if (partnerAgentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(partnerAgentId!!)
        }

        if (partnerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(partnerId!!)
        }

        if (channelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channelId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            // Each conditional reads the flag first and then reads the value only when the flag is
            // 1, so a null round-trips as null rather than as the default.
            return Merchant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
