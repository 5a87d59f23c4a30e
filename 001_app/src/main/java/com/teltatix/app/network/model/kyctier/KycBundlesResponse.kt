/*
 * Round-trips a tier's bundle list through an Android Parcel using three nested Parcelable types:
 * the response may hold a Bundles, and a Bundles holds a tier name and an optional list of
 * BundlesData. Each writeToParcel writes fields in a fixed order that its CREATOR reads back in
 * the same order, so any change must be made on both sides. Nullable objects and lists are
 * preceded by a 0/1 int flag, so null survives the round trip.
 */
package com.teltatix.app.network.model.kyctier

import android.os.Parcel
import android.os.Parcelable

open class KycBundlesResponse(var data: Bundles? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the bundles follow
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Bundles writes no flag of its own; the outer flag covers it, and the outer CREATOR
            // reads that flag before calling Bundles.createFromParcel.
            data.writeToParcel(parcel, flags)
        }
    }

    data class Bundles(
        var tierName: String? = null,
        var bundles: ArrayList<BundlesData>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tierName)
            // A leading 0/1 marks whether the list follows, then its size and items
            val bundles = this.bundles
            if (bundles == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bundles.size)
                for (bundlesData in bundles) {
                    bundlesData.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Bundles> {
            override fun createFromParcel(parcel: Parcel): Bundles {
                val tierName = parcel.readString()
                val bundles: ArrayList<BundlesData>?
                if (parcel.readInt() == 0) {
                    bundles = null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized from the written count, so a count of 0 gives an empty
                    // list, which stays distinct from the null written as flag 0.
                    val list = ArrayList<BundlesData>(size)
                    repeat(size) {
                        list.add(BundlesData.createFromParcel(parcel))
                    }
                    bundles = list
                }
                return Bundles(tierName, bundles)
            }

            override fun newArray(size: Int): Array<Bundles?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class BundlesData(
        var bundleName: String? = null,
        var formId: String? = null,
        var formIndex: Int = -1,
        var pageIndex: Int = -1
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bundleName)
            parcel.writeString(formId)
            parcel.writeInt(formIndex)
            parcel.writeInt(pageIndex)
        }

        companion object CREATOR : Parcelable.Creator<BundlesData> {
            override fun createFromParcel(parcel: Parcel): BundlesData {
                // Kotlin evaluates arguments left to right, so the two strings and then the two
                // ints are read in the order writeToParcel wrote them.
                return BundlesData(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<BundlesData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KycBundlesResponse> {
        override fun createFromParcel(parcel: Parcel): KycBundlesResponse {
            // The presence flag is read first, and 0 gives a response with null data without
            // reading anything more.
            return KycBundlesResponse(if (parcel.readInt() == 0) null else Bundles.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<KycBundlesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
