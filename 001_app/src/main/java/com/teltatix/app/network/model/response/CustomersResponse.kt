/*
 * Holds one page of a customer list together with its paging details and lets the whole page be
 * passed through an Android Parcel. writeToParcel writes the list as a presence flag, a count and
 * each Data entry inline, then a presence flag and the Metadata fields. CREATOR reads exactly that
 * sequence back, rebuilding the list by calling Data.createFromParcel once per counted entry.
 * Every nested type writes nullable Booleans and Ints as a flag followed by the value, and Strings
 * with plain writeString, so each type's write and read methods must stay in step field by field.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable

open class CustomersResponse(
    val data: List<Data>? = null,
    val metadata: Metadata? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    // A leading int of 0 or 1 marks whether the nullable value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            // The count tells the reader how many Data records follow, since the entries carry no
            // separator or end marker.
            out.writeInt(data?.size ?: 0)
        }
        // Entries go after the count and before the Metadata flag; a null list writes nothing
        // here, only the 0 flag above.
        data?.forEach {
            it.writeToParcel(out, flags)
        }

        if (metadata == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            metadata.writeToParcel(out, flags)
        }


    }

    companion object CREATOR : Parcelable.Creator<CustomersResponse>{
        override fun createFromParcel(parcel: Parcel): CustomersResponse {
            return CustomersResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val dataSize = parcel.readInt()
                        val data = ArrayList<Data>(dataSize)
                        // Example: a two-entry list was written as 1, 2, entry, entry, so dataSize
                        // is 2 and the loop runs for i = 0 and 1. An empty list gives dataSize 0,
                        // the range 0..-1 is empty, and the result is an empty list rather than
                        // null.
                        for (i in 0..dataSize - 1) {
                            data.add(Data.createFromParcel(parcel))
                        }
                        data
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Metadata.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<CustomersResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Paging details for the response, written inline after the customer list and read back last.
     */
    data class Metadata(
        val first: Boolean? = false,
        val last: Boolean? = false,
        val page: Int? = null,
        val size: Int? = null,
        val totalElements: Int? = null,
        val totalPages: Int? = null
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every field, Ints included, gets a flag because 0 is a meaningful value. For example,
         * page = 0 writes 1, 0 while a null page writes only 0, and first = false writes 1, 0
         * while a null first writes only 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (first == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(if (first) 1 else 0)
            }

            if (last == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(if (last) 1 else 0)
            }

            if (page == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(page)
            }

            if (size == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(size)
            }

            if (totalElements == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(totalElements)
            }

            if (totalPages == null){
                out.writeInt(0)
            }else {
                out.writeInt(1)
                out.writeInt(totalPages)
            }
        }

        companion object CREATOR : Parcelable.Creator<Metadata>{
            override fun createFromParcel(parcel: Parcel): Metadata {
                // The six arguments are read in the order first, last, page, size, totalElements,
                // totalPages, matching writeToParcel. The two Booleans are rebuilt from their 1 or
                // 0 value, and the four Ints are used as read.
                return Metadata(if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },  if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },  if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },  if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },  if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },)
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This Data shares its leading fields with CreateCustomerResponse.Data but has no
     * customerType, so its Parcel layout is eight fields long and ends after storeName.
     */
    data class Data(
        val active: Boolean? = false,
        val id: Int? = null,
        val name: String? = null,
        val phoneNumber: String? = null,
        val referrerId: String? = null,
        val referrerType: String? = null,
        val storeAddress: String? = null,
        val storeName: String? = null
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (null == active) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (active) 1 else 0)
            }
            if (null == id) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(id)
            }
            out.writeString(name)
            out.writeString(phoneNumber)
            out.writeString(referrerId)
            out.writeString(referrerType)
            out.writeString(storeAddress)
            out.writeString(storeName)

        }

        companion object CREATOR : Parcelable.Creator<Data>{
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads active and id through their flags, then the six Strings in the order
                // writeToParcel wrote them.
                return Data(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
