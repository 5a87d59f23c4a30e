/*
 * Response model holding a merchant's totals and its transaction line items, with hand-written
 * Parcelable support so it can pass between Android components. Writing is nested: the response
 * writes a presence flag and hands off to Data, which writes its own fields, then an item count
 * and each TransactionRecordItem in turn. Each CREATOR reads the values back in exactly the order
 * they were written, so any field added, removed or reordered must change the write and read sides
 * together.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The whole payload is optional; a null data still round-trips through the parcel as a single 0
 * flag.
 */
data class TransactionRecordItemsResponse(
    val data: Data?
) : Parcelable {
    override fun toString(): String {
        return "TransactionRecordItemsResponse(data=$data)"
    }

    data class Data(
        val merchantName: String?,
        val phoneNumber: String?,
        val profit: Double?,
        val totalBuyPrice: Double?,
        val totalSellPrice: Double?,
        val transactionRecordItems: List<TransactionRecordItem>?
    ) : Parcelable {
        /**
         * One line item of a transaction record; prices and quantity are nullable Doubles, and the
         * two timestamps are java.util.Date values.
         */
        data class TransactionRecordItem(
            val buyPrice: Double?,
            val createdAt: Date?,
            val finalQty: Double?,
            val id: Int?,
            val listed: Boolean?,
            val name: String?,
            val sellPrice: Double?,
            val skuId: Int?,
            val trxRecordId: Int?,
            val updatedAt: Date?
        ) : Parcelable {
            override fun toString(): String {
                return "TransactionRecordItem(buyPrice=$buyPrice, createdAt=$createdAt, finalQty=$finalQty, id=$id, listed=$listed, name=$name, sellPrice=$sellPrice, skuId=$skuId, trxRecordId=$trxRecordId, updatedAt=$updatedAt)"
            }

            // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    if (buyPrice == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(buyPrice)
                    }
                    // Dates go through Java serialization, which records null itself, so no
                    // presence flag is written; the reader casts the result back with as Date?.
                    writeSerializable(createdAt)
                    if (finalQty == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(finalQty)
                    }
                    if (id == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(id)
                    }
                    if (listed == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // A present Boolean takes two ints, so listed = false writes 1 then 0, and
                        // the reader turns any nonzero second int into true.
                        writeInt(if (listed) 1 else 0)
                    }
                    // writeString encodes null itself, so name needs no flag, unlike the numeric
                    // fields.
                    writeString(name)
                    if (sellPrice == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeDouble(sellPrice)
                    }
                    if (skuId == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(skuId)
                    }
                    if (trxRecordId == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(trxRecordId)
                    }
                    writeSerializable(updatedAt)
                }
            }

            /**
             * Zero means the parcel carries no file descriptors.
             */
            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<TransactionRecordItem> {
                /**
                 * Named arguments are evaluated in source order, and that order matches
                 * writeToParcel. For example, a null buyPrice reads a 0 flag and no double, so the
                 * next read is the createdAt value.
                 */
                override fun createFromParcel(parcel: Parcel): TransactionRecordItem =
                    TransactionRecordItem(
                        buyPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        createdAt = parcel.readSerializable() as Date?,
                        finalQty = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        id = if (parcel.readInt() == 0) null else parcel.readInt(),
                        listed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        name = parcel.readString(),
                        sellPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        skuId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        trxRecordId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        updatedAt = parcel.readSerializable() as Date?
                    )

                override fun newArray(size: Int): Array<TransactionRecordItem?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Data(merchantName=$merchantName, phoneNumber=$phoneNumber, profit=$profit, totalBuyPrice=$totalBuyPrice, totalSellPrice=$totalSellPrice, transactionRecordItems=$transactionRecordItems)"
        }

        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(merchantName)
                writeString(phoneNumber)
                if (profit == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(profit)
                }
                if (totalBuyPrice == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(totalBuyPrice)
                }
                if (totalSellPrice == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(totalSellPrice)
                }
                if (transactionRecordItems == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The count comes before the items so the reader knows how many to read; an
                    // empty list writes 1 then 0 and reads back as an empty list, not null.
                    writeInt(transactionRecordItems.size)
                    for (item in transactionRecordItems) {
                        // Items are written inline without a class name, so the reader must call
                        // TransactionRecordItem.CREATOR directly rather than a generic
                        // readParcelable.
                        item.writeToParcel(this, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Reads the two strings, then the three flagged Doubles, then the flagged item list,
             * matching the order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    merchantName = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    profit = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalBuyPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalSellPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    transactionRecordItems = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is presized to the count just read; reading each item consumes
                        // exactly what one writeToParcel call produced.
                        val list = ArrayList<TransactionRecordItem>(size)
                        repeat(size) {
                            list.add(TransactionRecordItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data is written inline right after its flag, so the response's bytes are one flat
            // sequence: flag, Data fields, item count, items.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR, which is the name Android looks for when it rebuilds a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TransactionRecordItemsResponse> {
        override fun createFromParcel(parcel: Parcel) =
            TransactionRecordItemsResponse(
                data = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            )

        /**
         * Gives an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<TransactionRecordItemsResponse?> = arrayOfNulls(size)
    }
}
