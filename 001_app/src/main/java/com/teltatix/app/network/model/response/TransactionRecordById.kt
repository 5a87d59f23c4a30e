/*
 * Models a transaction-lookup response as nested classes: a wrapper holding Data, which holds a
 * customer, a transaction record and a list of record items. Every level implements Parcelable by
 * hand, and each writeToParcel has a matching CREATOR that must read the same fields in the same
 * order. Nullable numbers, booleans and lists are preceded by an int presence flag, 0 for null and
 * 1 for present. Strings and Dates carry their own null marker, so they get no flag. A parent
 * writes its child's fields inline, with no class name, so the parent's CREATOR calls the child's
 * createFromParcel directly.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.teltatix.app.network.model.TransactionUnitQuantity
import java.util.Date

/**
 * Parcels only a presence flag followed by the Data fields, so a null data field costs a single
 * int.
 */
data class TransactionRecordById(
    val data: Data?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor; the nested classes return 0 for the same
     * reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag written here is what the top-level CREATOR reads before deciding whether to
        // call Data.createFromParcel; changing one side without the other shifts every later read.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    data class Data(
        val customer: Customer?,
        val transactionRecord: TransactionRecord?,
        val transactionRecordItems: List<TransactionRecordItem>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (customer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                customer.writeToParcel(parcel, flags)
            }

            if (transactionRecord == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                transactionRecord.writeToParcel(parcel, flags)
            }
            // A list writes a flag, then its size, then each element's fields back to back. For
            // example, two items give 1, 2, then item A's fields, then item B's. An empty list
            // writes 1, 0 and is read back as an empty ArrayList, not null.
            if (transactionRecordItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(transactionRecordItems.size)
                transactionRecordItems.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Customer fields are written in the order active, id, then six strings, and
         * createFromParcel reads them positionally in that same order.
         */
        data class Customer(
            val active: Boolean?,
            val id: Int?,
            val name: String?,
            val phoneNumber: String?,
            val referrerId: String?,
            val referrerType: String?,
            val storeAddress: String?,
            val storeName: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A Boolean? takes two ints. For example, false writes 1, 0; true writes 1, 1; and
                // null writes a lone 0, so the reader sees 0 and never reads a second int.
                if (active == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (active) 1 else 0)
                }
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                // writeString accepts null and readString returns it, so the strings need no
                // separate flag.
                parcel.writeString(name)
                parcel.writeString(phoneNumber)
                parcel.writeString(referrerId)
                parcel.writeString(referrerType)
                parcel.writeString(storeAddress)
                parcel.writeString(storeName)
            }

            companion object CREATOR : Parcelable.Creator<Customer> {
                override fun createFromParcel(parcel: Parcel): Customer {
                    // Kotlin evaluates arguments left to right, so these reads run in the order
                    // written. Each flag is read in the if condition, and the value is read only
                    // when the flag is non-zero, which keeps the read cursor aligned with the
                    // bytes the writer produced.
                    return Customer(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Used by the platform to build typed arrays of this class; the slots start as
                 * null until filled.
                 */
                override fun newArray(size: Int): Array<Customer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Dates go through writeSerializable and readSerializable, which carry a null as well, so
         * they get no flag, unlike the numeric fields.
         */
        data class TransactionRecord(
            val createdAt: Date?,
            val customerId: Int?,
            val id: Int?,
            val merchantId: String?,
            val status: String?,
            val totalBuyAmount: Double?,
            val totalSellAmount: Double?,
            val transactionDate: Date?,
            val updatedAt: Date?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The write order for this class is createdAt, customerId, id, merchantId, status,
                // totalBuyAmount, totalSellAmount, transactionDate, updatedAt. The CREATOR below
                // must keep exactly this sequence.
                parcel.writeSerializable(createdAt)
                if (customerId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(customerId)
                }
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                parcel.writeString(merchantId)
                parcel.writeString(status)
                // A present Double is written as flag 1 plus the 8-byte double; a null one is a
                // lone 0.
                if (totalBuyAmount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(totalBuyAmount)
                }
                if (totalSellAmount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(totalSellAmount)
                }
                parcel.writeSerializable(transactionDate)
                parcel.writeSerializable(updatedAt)
            }

            companion object CREATOR : Parcelable.Creator<TransactionRecord> {
                override fun createFromParcel(parcel: Parcel): TransactionRecord {
                    // The result of readSerializable is cast to Date?, so a null written for a
                    // missing date comes back as null. Any other type at that position would throw
                    // a ClassCastException.
                    return TransactionRecord(
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int): Array<TransactionRecord?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * units is the only mutable field and defaults to null. It is parcelled last, after the
         * flag-and-value pairs for finalQty, buyPrice and sellPrice.
         */
        data class TransactionRecordItem(
            val createdAt: Date?,
            val id: String?,
            val listed: Boolean?,
            val name: String?,
            val skuId: Int?,
            val trxRecordId: Int?,
            val updatedAt: Date?,
            val finalQty: Int?,
            val buyPrice: Double?,
            val sellPrice: Double?,
            var units: List<TransactionUnitQuantity>? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The write order here is createdAt, id, listed, name, skuId, trxRecordId,
                // updatedAt, finalQty, buyPrice, sellPrice, units. Inserting a field anywhere
                // requires the same insertion in createFromParcel.
                parcel.writeSerializable(createdAt)
                parcel.writeString(id)
                if (listed == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (listed) 1 else 0)
                }
                parcel.writeString(name)
                if (skuId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(skuId)
                }
                if (trxRecordId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(trxRecordId)
                }
                parcel.writeSerializable(updatedAt)
                if (finalQty == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(finalQty)
                }
                if (buyPrice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(buyPrice)
                }
                if (sellPrice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(sellPrice)
                }
                // Copies the var into a local so the null check smart-casts it. The property
                // itself could not be smart-cast because it is mutable.
                val units = this.units
                if (units == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The size is written before the elements, and each TransactionUnitQuantity
                    // writes its own fields inline, so the reader must know the count up front.
                    parcel.writeInt(units.size)
                    units.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<TransactionRecordItem> {
                override fun createFromParcel(parcel: Parcel): TransactionRecordItem {
                    return TransactionRecordItem(
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else {
                            // Reads the count written on the other side, then sizes the ArrayList
                            // to it. Each element is rebuilt through
                            // TransactionUnitQuantity.CREATOR, which consumes exactly that
                            // element's bytes before the next iteration.
                            val size = parcel.readInt()
                            ArrayList<TransactionUnitQuantity>(size).also {
                                repeat(size) { _ ->
                                    it.add(TransactionUnitQuantity.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<TransactionRecordItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Customer.createFromParcel and TransactionRecord.createFromParcel resolve to
                // their companion CREATOR objects. Each call is reached only after its flag reads
                // non-zero.
                return Data(
                    if (parcel.readInt() == 0) null else Customer.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TransactionRecord.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // Mirrors the list layout written in Data.writeToParcel: a flag, then a
                        // count, then that many TransactionRecordItem bodies read one after
                        // another.
                        val size = parcel.readInt()
                        ArrayList<TransactionRecordItem>(size).also {
                            repeat(size) { _ ->
                                it.add(TransactionRecordItem.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Entry point when this object is unparcelled. The single flag decides whether any Data bytes
     * follow.
     */
    companion object CREATOR : Parcelable.Creator<TransactionRecordById> {
        override fun createFromParcel(parcel: Parcel): TransactionRecordById {
            return TransactionRecordById(
                if (parcel.readInt() == 0) null else Data.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransactionRecordById?> {
            return arrayOfNulls(size)
        }
    }
}
