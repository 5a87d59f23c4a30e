/*
 * Holds the two header strings and flattens them into a Parcel so rememberSaveable can store and
 * restore them.
 */
package app.credit

import android.os.Parcel
import android.os.Parcelable

/**
 * Merchant data shown in the header; parcelable so it can be kept in saved state.
 */
class MerchantState(
    val merchantName: String,
    val awanPoints: String
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them, and a null string in the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(awanPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantState> {
        override fun createFromParcel(parcel: Parcel): MerchantState {
            return MerchantState(parcel)
        }

        override fun newArray(size: Int): Array<MerchantState?> {
            return arrayOfNulls(size)
        }
    }
}
