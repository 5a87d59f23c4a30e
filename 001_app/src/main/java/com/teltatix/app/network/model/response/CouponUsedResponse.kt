/*
 * Models a paged response of used coupons: an outer wrapper holds paging metadata and a list of
 * coupon items, with every field nullable and defaulting to null. Coupon items and their nested
 * status implement Parcelable so they can be written into and rebuilt from a Parcel. Each
 * writeToParcel and its matching createFromParcel must handle the same fields in the same order.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CouponUsedResponse(

    val `data`: Data? = null
) {
    data class Data(

        val metadata: Metadata? = null,

        val `data`: List<DataItem>? = null
    ) {
        data class Metadata(

            val last: Boolean? = null,

            val size: Int? = null,

            val totalPages: Int? = null,

            val page: Int? = null,

            val first: Boolean? = null,

            val totalElements: Int? = null
        )

        data class DataItem(

            val expiryDate: Date? = null,

            val merchantId: String? = null,

            val currentStatus: CurrentStatus? = null,

            val id: String? = null,

            val promoId: String? = null,

            val couponTitle: String? = null,

            val usageType: String? = null
        ) : Parcelable {
            /**
             * A Parcel stores no field names, so this write order must match createFromParcel
             * exactly; reordering either side shifts every later read onto the wrong field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The Date goes through Java serialization and is read back with readSerializable
                // cast to Date?.
                parcel.writeSerializable(expiryDate)
                parcel.writeString(merchantId)
                // An int presence flag precedes the nested status: a null status writes only 0,
                // while a present one writes 1 and then its two strings.
                if(currentStatus == null){
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The status writes its fields inline with no header of its own, so the reader
                    // calls CurrentStatus.CREATOR directly after the flag.
                    currentStatus.writeToParcel(parcel, flags)
                }
                parcel.writeString(id)
                parcel.writeString(promoId)
                parcel.writeString(couponTitle)
                parcel.writeString(usageType)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR because Android's Parcelable lookup finds the creator
             * by that name.
             */
            companion object CREATOR : Parcelable.Creator<DataItem> {
                override fun createFromParcel(parcel: Parcel): DataItem {
                    return DataItem(
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        if(parcel.readInt() == 0){ null} else {
                            CurrentStatus.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DataItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class CurrentStatus(

            val status: String? = null,

            val timestamp: String? = null
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(status)
                parcel.writeString(timestamp)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CurrentStatus> {
                override fun createFromParcel(parcel: Parcel): CurrentStatus {
                    // Kotlin evaluates arguments left to right, so status is read before
                    // timestamp, matching the order in writeToParcel.
                    return CurrentStatus(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<CurrentStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
