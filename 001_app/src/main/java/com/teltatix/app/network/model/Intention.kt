/*
 * Holds an id and option pair, filled by Gson from JSON, that can be passed between Android
 * components as a Parcelable.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Intention (

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("option")
    var option: String? = ""

): Parcelable {
    /**
     * Reads strings in the order writeToParcel writes them, id then option; reordering either side
     * swaps the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(option)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Intention> {
        override fun createFromParcel(parcel: Parcel): Intention = Intention(parcel)

        override fun newArray(size: Int): Array<Intention?> = arrayOfNulls(size)
    }
}
