/*
 * Holds a list of payment methods, each with bank, account and transfer details and a list of
 * titled guide texts, and carries the whole tree through an Android Parcel. Each of the three
 * classes writes its fields in a fixed order, and its Creator reads them back in that same order,
 * so both sides must change together. Lists are stored as a presence flag, then a count, then each
 * element, with the outer writer handing off to Data and Data handing off to PaymentGuides. A null
 * list returns as null, and an empty list returns as an empty list, because the flag and the count
 * are stored separately.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PaymentMethodResponse(
    val data: List<Data>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as 0; otherwise 1, the size and each element
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (item in data) {
                // Each element writes itself straight into the same parcel, so the reader must
                // consume elements back to back in the same order.
                item.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Zero means none of these objects carries special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentMethodResponse> {
        /**
         * Mirrors writeToParcel: a 0 flag yields a null list, and any other value is followed by a
         * count. For example, the sequence 1, 2, A, B rebuilds a two-element list.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodResponse {
            val list: ArrayList<Data>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read from the parcel, so a count of 0 gives an
                // empty list rather than null.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Data.CREATOR.createFromParcel(parcel))
                }
            }
            return PaymentMethodResponse(list)
        }

        override fun newArray(size: Int): Array<PaymentMethodResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodResponse> = Creator()
    }

    data class Data(
        val id: String? = null,
        val bankName: String? = null,
        val transferTitle: String? = null,
        val logo: String? = null,
        val verificationTimeDescription: String? = null,
        val methodType: String? = null,
        val channelName: String? = null,
        val actionType: String? = null,
        val transferSubtitle: String? = null,
        val accountName: String? = null,
        val accountNumber: String? = null,
        val companyCode: String? = null,
        val paymentGuides: List<PaymentGuides>? = null
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Every field below is read back in exactly this order by Creator.createFromParcel.
            // Inserting, removing or reordering a write without the matching read shifts every
            // later value.
            out.writeString(id)
            out.writeString(bankName)
            out.writeString(transferTitle)
            out.writeString(logo)
            out.writeString(verificationTimeDescription)
            out.writeString(methodType)
            out.writeString(channelName)
            out.writeString(actionType)
            out.writeString(transferSubtitle)
            out.writeString(accountName)
            out.writeString(accountNumber)
            out.writeString(companyCode)
            val paymentGuides = this.paymentGuides
            // Uses the same flag and count layout as the outer list, so null and empty guide lists
            // stay distinct.
            if (paymentGuides == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(paymentGuides.size)
                for (guides in paymentGuides) {
                    guides.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // These twelve reads must match the twelve writeString calls one for one, in the
                // same order.
                val id = parcel.readString()
                val bankName = parcel.readString()
                val transferTitle = parcel.readString()
                val logo = parcel.readString()
                val verificationTimeDescription = parcel.readString()
                val methodType = parcel.readString()
                val channelName = parcel.readString()
                val actionType = parcel.readString()
                val transferSubtitle = parcel.readString()
                val accountName = parcel.readString()
                val accountNumber = parcel.readString()
                val companyCode = parcel.readString()
                val list: ArrayList<PaymentGuides>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(PaymentGuides.CREATOR.createFromParcel(parcel))
                    }
                }
                // Arguments are positional, so the order here must follow the constructor's
                // parameter order, not only the read order.
                return Data(
                    id,
                    bankName,
                    transferTitle,
                    logo,
                    verificationTimeDescription,
                    methodType,
                    channelName,
                    actionType,
                    transferSubtitle,
                    accountName,
                    accountNumber,
                    companyCode,
                    list
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    data class PaymentGuides(
        val title: String? = null,
        val content: String? = null
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Title is written first, then content.
            out.writeString(title)
            out.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<PaymentGuides> {
            override fun createFromParcel(parcel: Parcel): PaymentGuides {
                // Kotlin evaluates arguments left to right, so the first read fills title and the
                // second fills content, matching the write order.
                return PaymentGuides(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentGuides?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentGuides> = Creator()
        }
    }
}
