/*
 * Carries a KYC tier bundle list between Android components in a Parcel, with all three nested
 * levels implementing Parcelable by hand. Writing goes top down: KycTierBundlesResponse writes a
 * presence flag and hands off to Bundles, which writes its own flag, a count and then the four
 * fields of each BundlesData. Reading through the CREATOR objects walks the same sequence. Parcel
 * stores no field names, so every reader must consume values in exactly the order its writer
 * produced them. A field added on one side must be added on the other at the same position.
 */
package com.teltatix.app.network.model.kyctier

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

open class KycTierBundlesResponse(
    var data: Bundles? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycTierBundlesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<KycTierBundlesResponse> {
        override fun createFromParcel(parcel: Parcel): KycTierBundlesResponse {
            // The flag read here is the first int that writeToParcel wrote; Bundles reads further
            // only when the flag is not 0.
            return KycTierBundlesResponse(
                if (parcel.readInt() == 0) null else Bundles.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KycTierBundlesResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Bundles(
        var bundles: ArrayList<BundlesData>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Null flag, then the item count, then each item
            val bundles = this.bundles
            if (bundles == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bundles.size)
                for (data in bundles) {
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bundles> = Creator()
        }

        class Creator : Parcelable.Creator<Bundles> {
            override fun createFromParcel(parcel: Parcel): Bundles {
                val list: ArrayList<BundlesData>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    // The count comes before the items. A list of 2 is stored as 1, 2, then two
                    // BundlesData records. An empty list is stored as 1, 0 and reads back as an
                    // empty list, not null.
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(BundlesData.CREATOR.createFromParcel(parcel))
                    }
                }
                return Bundles(list)
            }

            override fun newArray(size: Int): Array<Bundles?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * formIndex and pageIndex are plain ints that default to -1, so unlike the nullable strings
     * they carry no null flag.
     */
    data class BundlesData(
        var bundleName: String? = null,
        var formId: String? = null,
        var formIndex: Int = -1,
        var pageIndex: Int = -1
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bundleName)
            parcel.writeString(formId)
            parcel.writeInt(formIndex)
            parcel.writeInt(pageIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BundlesData> = Creator()
        }

        class Creator : Parcelable.Creator<BundlesData> {
            override fun createFromParcel(parcel: Parcel): BundlesData {
                // Arguments are read in the order writeToParcel wrote them: two strings, then two
                // ints. Swapping the two reads would silently exchange formIndex and pageIndex.
                return BundlesData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BundlesData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
