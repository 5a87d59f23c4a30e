/*
 * Lets an optional tier and its bundle list be written to and rebuilt from an Android Parcel. The
 * outer object writes a presence flag and then hands off to Bundles, which writes its tier name, a
 * presence flag, the list size and each BundlesData in turn. Reading mirrors these steps through
 * each CREATOR. Reads and writes must keep the same order, because a Parcel carries no field names
 * and any mismatch shifts every later value.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

open class KycBundlesResponse(
    var data: Bundles? = null
) : Parcelable {
    data class Bundles(
        var tierName: String? = null,
        var bundles: ArrayList<BundlesData>? = null
    ) : Parcelable {
        private constructor(source: Parcel) : this(
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<BundlesData>().apply {
                    // The size written before the items controls the loop; a size of 2 means two
                    // BundlesData records follow back to back.
                    repeat(source.readInt()) {
                        add(BundlesData.CREATOR.createFromParcel(source))
                    }
                }
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(tierName)
                val list = bundles
                // Writes 0 for a null list, or 1 and then the size, matching the flag check in the
                // Parcel constructor.
                if (list == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bundles> = object : Parcelable.Creator<Bundles> {
                override fun createFromParcel(source: Parcel): Bundles = Bundles(source)

                override fun newArray(size: Int): Array<Bundles?> = arrayOfNulls(size)
            }
        }
    }

    data class BundlesData(
        var bundleName: String? = null,
        var formId: String? = null,
        var formIndex: Int = -1,
        var pageIndex: Int = -1
    ) : Parcelable {
        /**
         * Reads two strings, then formIndex, then pageIndex, the order writeToParcel uses; the
         * default of -1 is stored like any other int.
         */
        private constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bundleName)
            writeString(formId)
            writeInt(formIndex)
            writeInt(pageIndex)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BundlesData> = object : Parcelable.Creator<BundlesData> {
                override fun createFromParcel(source: Parcel): BundlesData = BundlesData(source)

                override fun newArray(size: Int): Array<BundlesData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A flag of 0 gives null data; otherwise Bundles reads the rest of its part of the parcel.
     */
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0)null else Bundles.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val bundlesValue = data
            // This presence flag is what the Parcel constructor checks before calling
            // Bundles.CREATOR.
            if (bundlesValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bundlesValue.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycBundlesResponse> =
                object : Parcelable.Creator<KycBundlesResponse> {
                    override fun createFromParcel(source: Parcel): KycBundlesResponse =
                            KycBundlesResponse(source)

                    override fun newArray(size: Int): Array<KycBundlesResponse?> =
                            arrayOfNulls(size)
                }
    }
}
