/*
 * Holds a business field code and description that Gson fills from JSON and that Android can pass
 * between components as a Parcelable; the Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BusinessField (
    @field:SerializedName("code")
    var code: Int? = 0,

    @field:SerializedName("description")
    var description: String? = ""
) : Parcelable {
    /**
     * Reads code through readValue so a null code survives the round trip, then reads description,
     * matching the order writeToParcel uses.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(code)
        writeString(description)
    }

    override fun describeContents() = 0

    /**
     * Android finds this companion by the name CREATOR to rebuild single instances and arrays from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BusinessField> {
        override fun createFromParcel(source: Parcel): BusinessField =
            BusinessField(source)
        override fun newArray(size: Int): Array<BusinessField?> =
            arrayOfNulls(size)
    }
}
