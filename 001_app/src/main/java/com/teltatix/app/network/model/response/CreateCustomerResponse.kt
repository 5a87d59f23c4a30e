/*
 * Carries the result of a customer-creation response and lets it be passed through an Android
 * Parcel. The outer object writes a presence flag and then hands the same Parcel to the nested
 * Data, which writes its own fields inline. CREATOR reads them back in the identical order, so
 * adding, removing or reordering a field means changing writeToParcel and createFromParcel
 * together.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable

open class CreateCustomerResponse(
    val data: Data? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    // A leading int of 0 or 1 marks whether the nullable value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (null == data) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Data is written inline rather than with writeParcelable, so no class name goes into
            // the Parcel, and createFromParcel must call Data.createFromParcel directly after
            // reading the flag.
            data.writeToParcel(out,flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<CreateCustomerResponse>{
        override fun createFromParcel(parcel: Parcel): CreateCustomerResponse {
            return CreateCustomerResponse(
                if (parcel.readInt() == 0) {
                null
            } else {
                Data.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<CreateCustomerResponse?> {
            return arrayOfNulls(size)
        }
    }
    data class Data(
        val active: Boolean? = false,
        val id: Int? = null,
        val name: String? = null,
        val phoneNumber: String? = null,
        val referrerId: String? = null,
        val referrerType: String? = null,
        val storeAddress: String? = null,
        val storeName: String? = null,
        val customerType: String? = null
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans and Ints get a presence flag because Parcel has no nullable form for them,
         * while writeString records null by itself. Example: active = true, id = 7 and every
         * String null gives the ints 1, 1, 1, 7 followed by seven null strings.
         */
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
            out.writeString(customerType)
        }

        companion object CREATOR : Parcelable.Creator<Data>{
            override fun createFromParcel(parcel: Parcel): Data {
              // Kotlin evaluates these arguments left to right, so each readInt and readString
              // consumes the Parcel in the sequence writeToParcel produced it, with customerType
              // read last to match.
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
                  parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
