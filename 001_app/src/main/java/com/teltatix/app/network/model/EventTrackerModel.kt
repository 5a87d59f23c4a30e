/*
 * An analytics event record, with an optional journey list and nested properties, made Parcelable
 * so Android components can pass it to each other. Writing and reading must walk the fields in the
 * same order. The nested object and each nullable primitive are preceded by an int presence flag:
 * 0 for absent, 1 for present. Each CREATOR companion rebuilds an instance through its Parcel
 * constructor.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

data class EventTrackerModel(
        var eventName: String? = null,
        var journey: MutableList<String>? = null,
        var source: String? = null,
        var properties: Properties? = null,
        var result: String? = null,
        var type: String? = null,
        var payment_method: String? = null
) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so reordering one side
         * without the other misreads every later field. For example, when properties is null the
         * writer emits 0, this reads 0, skips the nested read and goes straight to result.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Properties.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(eventName)
                parcel.writeStringList(journey)
                parcel.writeString(source)
                // presence flag followed by the nested properties
                val properties = this.properties
                if (properties == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The nested fields are written inline into the same parcel, which is why
                        // the constructor reads them with Properties.CREATOR right after the flag.
                        properties.writeToParcel(parcel, flags)
                }
                parcel.writeString(result)
                parcel.writeString(type)
                parcel.writeString(payment_method)
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<EventTrackerModel> {
                override fun createFromParcel(parcel: Parcel): EventTrackerModel {
                        return EventTrackerModel(parcel)
                }

                /**
                 * Gives the framework an empty typed array to fill when unparcelling arrays.
                 */
                override fun newArray(size: Int): Array<EventTrackerModel?> {
                        return arrayOfNulls(size)
                }
        }


        data class Properties(
                var merchantId: String? = null,
                var status: String? = null,
                var gaId: String? = null,
                var amount: Double? = null,
                var tenor: String? = null,
                var help_by_sales: Boolean? = null,
                var promoId: String? = null
        ) : Parcelable {

                /**
                 * The nullable amount and help_by_sales are each read as a flag and then a value.
                 * A Boolean travels as an int: true is written as 1 then 1, and read back as flag
                 * 1 and 1 != 0, which gives true.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(merchantId)
                        parcel.writeString(status)
                        parcel.writeString(gaId)
                        // A nullable Double has no direct Parcel writer, so a presence flag guards
                        // the value.
                        if (amount == null) {
                                parcel.writeInt(0)
                        } else {
                                parcel.writeInt(1)
                                parcel.writeDouble(amount!!)
                        }
                        parcel.writeString(tenor)
                        // Same flag pattern, followed by the Boolean as 1 or 0, matching the
                        // constructor's != 0 test.
                        if (help_by_sales == null) {
                                parcel.writeInt(0)
                        } else {
                                parcel.writeInt(1)
                                parcel.writeInt(if (help_by_sales!!) 1 else 0)
                        }
                        parcel.writeString(promoId)
                }

                override fun describeContents(): Int {
                        return 0
                }

                /**
                 * Lets the outer constructor and the framework create Properties from a parcel.
                 */
                companion object CREATOR : Parcelable.Creator<Properties> {
                        override fun createFromParcel(parcel: Parcel): Properties {
                                return Properties(parcel)
                        }

                        override fun newArray(size: Int): Array<Properties?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
