/*
 * Immutable return-coupon record that Android can pass between components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and the nested Creator, reached through
 * CREATOR, reads them back in that same order. Changing the order on either side shifts every
 * later field.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class ReturnCoupon(
        val id: Long? = null,
        val transactionId: Long? = null,
        val purchaseTransactionId: Long? = null,
        val amount: Double? = null,
        val supplierName: String? = null,
        val supplierId: String? = null,
        val masterSupplierId: String? = null,
        val merchantId: String? = null,
        val applied: Boolean = false,
        val serialNumber: String? = null
): Parcelable {
        /**
         * No file descriptors are written, so the content flags are zero.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // nullable values are prefixed with a presence flag
                if (id == null) out.writeInt(0) else {
                        out.writeInt(1)
                        out.writeLong(id)
                }
                if (transactionId == null) out.writeInt(0) else {
                        out.writeInt(1)
                        out.writeLong(transactionId)
                }
                if (purchaseTransactionId == null) out.writeInt(0) else {
                        out.writeInt(1)
                        out.writeLong(purchaseTransactionId)
                }
                if (amount == null) out.writeInt(0) else {
                        out.writeInt(1)
                        out.writeDouble(amount)
                }
                // The strings need no marker because writeString records null itself and
                // readString returns it as null.
                out.writeString(supplierName)
                out.writeString(supplierId)
                out.writeString(masterSupplierId)
                out.writeString(merchantId)
                // The applied flag is stored as an int, true as 1 and false as 0; the reader
                // treats any non-zero value as true.
                out.writeInt(if (applied) 1 else 0)
                out.writeString(serialNumber)
        }

        class Creator : Parcelable.Creator<ReturnCoupon> {
                override fun createFromParcel(parcel: Parcel): ReturnCoupon {
                        // Values are read in constructor order. For a coupon with a null id and
                        // transactionId 7, the reader gets 0, then 1 and 7, and builds id=null,
                        // transactionId=7.
                        return ReturnCoupon(
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readString())
                }

                /**
                 * Returns an array of the requested size filled with nulls, for use when coupons
                 * are sent as arrays.
                 */
                override fun newArray(size: Int): Array<ReturnCoupon?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ReturnCoupon> = Creator()
        }
}
