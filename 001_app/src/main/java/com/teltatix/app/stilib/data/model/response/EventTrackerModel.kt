/*
 * Carries an event with a name, a journey list, a source, a result, a type and a payment method,
 * plus nested properties, and lets both levels travel as Android Parcelables. Each writeToParcel
 * and its matching Creator must handle the fields in the same order. Each nullable value that is
 * not a string is preceded by an int flag, 0 for null and 1 for present. The outer object writes
 * Properties inline through Properties.writeToParcel and reads it back through Properties.CREATOR.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class EventTrackerModel(
    var eventName: String? = null,
    var journey: List<String?>? = null,
    var source: String? = null,
    var properties: Properties? = null,
    var result: String? = null,
    var type: String? = null,
    var payment_method: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
        out.writeStringList(journey)
        out.writeString(source)
        // The presence flag comes first: 0 means null and nothing follows, while 1 means the
        // Properties fields follow inline, and createFromParcel checks this flag before reading
        // them.
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            properties!!.writeToParcel(out, flags)
        }
        out.writeString(result)
        out.writeString(type)
        out.writeString(payment_method)
    }

    class Creator : Parcelable.Creator<EventTrackerModel> {
        override fun createFromParcel(parcel: Parcel): EventTrackerModel {
            // Arguments are read by position in exactly the write order, so adding or reordering a
            // field in writeToParcel without matching it here shifts every later read.
            return EventTrackerModel(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Properties.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<EventTrackerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTrackerModel> = Creator()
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
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(merchantId)
            out.writeString(status)
            out.writeString(gaId)
            // Uses the same flag scheme: amount 12.5 writes 1 then 12.5, while null writes only 0.
            if (amount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(amount!!)
            }
            out.writeString(tenor)
            // The Boolean is stored as two ints, a flag followed by 1 for true or 0 for false, so
            // false writes 1 then 0 and null writes 0 alone.
            if (help_by_sales == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (help_by_sales!!) 1 else 0)
            }
            out.writeString(promoId)
        }

        class Creator : Parcelable.Creator<EventTrackerModel.Properties> {
            override fun createFromParcel(parcel: Parcel): EventTrackerModel.Properties {
                // Reads follow the write order above, and amount and help_by_sales come back as
                // null whenever their flag is 0.
                return EventTrackerModel.Properties(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<EventTrackerModel.Properties?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventTrackerModel.Properties> = Creator()
        }
    }
}
