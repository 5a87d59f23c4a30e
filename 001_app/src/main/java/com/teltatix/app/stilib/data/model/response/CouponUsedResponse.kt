/*
 * Models a paged list of coupon items with page metadata, where each item and its nested status
 * can be written to and rebuilt from an Android Parcel. DataItem writes its fields in a fixed
 * order, and its private Parcel constructor reads them back in that same order, so the two must
 * change together. A nullable nested CurrentStatus is preceded by an int flag so the reader knows
 * whether its fields follow. The CREATOR objects let the platform rebuild single instances and
 * arrays.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class CouponUsedResponse(
    val data: Data? = null
) {
    data class Data(
        val metadata: Metadata? = null,
        val data: List<DataItem>? = null
    ) {
        data class CurrentStatus(
            val status: String? = null,
            val timestamp: String? = null
        ) : Parcelable {
            /**
             * Reads status, then timestamp, matching writeToParcel's order; swapping the order
             * would exchange the two strings.
             */
            private constructor(`in`: Parcel) : this(
                `in`.readString(),
                `in`.readString()
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.status)
                dest.writeString(this.timestamp)
            }

            override fun describeContents(): Int = 0


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CurrentStatus> {
                    override fun createFromParcel(parcel: Parcel): CurrentStatus {
                        return CurrentStatus(parcel)
                    }

                    override fun newArray(size: Int): Array<CurrentStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }

        }

        /**
         * Holds paging info; every field is nullable, so values missing from the response stay
         * null.
         */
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
             * Reads expiryDate as a Serializable, then the flag: 0 gives a null status, and any
             * other value reads a nested CurrentStatus from the same parcel position.
             */
            private constructor(`in`: Parcel) : this(
                `in`.readSerializable() as Date?,
                `in`.readString(),
                if (`in`.readInt() == 0) null else CurrentStatus.CREATOR.createFromParcel(`in`),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(this.expiryDate)
                dest.writeString(this.merchantId)
                // Writes 1 followed by the status fields, or a lone 0, matching the flag check in
                // the Parcel constructor.
                if(this.currentStatus != null) {
                    dest.writeInt(1)
                    this.currentStatus.writeToParcel(dest, flags)
                } else {
                    dest.writeInt(0)
                }

                // These four strings must stay after the status block, because the reader consumes
                // them only after the flag and any status fields.
                dest.writeString(this.id)
                dest.writeString(this.promoId)
                dest.writeString(this.couponTitle)
                dest.writeString(this.usageType)
            }

            override fun describeContents(): Int = 0


            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DataItem> {
                    override fun createFromParcel(parcel: Parcel): DataItem {
                        return DataItem(parcel)
                    }

                    override fun newArray(size: Int): Array<DataItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

        }
    }
}
