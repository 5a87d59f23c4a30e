/*
 * Holds a group loan's totals, price, administration fee, capital lender id, first due date and
 * installment list, parsed by Gson and handed between Android components as a Parcelable through
 * the CREATOR companion.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupTotalInstallment(
    @field:SerializedName("price")
    var price: Double? = 0.0,

    @field:SerializedName("administration_fee")
    var adminFee: Double? = 0.0,

    @field:SerializedName("capital_lender_id")
    var capitalLenderId: Int? = 0,

    @field:SerializedName("first_installment_due_date")
    var dueDate: String? = "",

    @field:SerializedName("installments")
    var installments: List<Installment>? = emptyList()
) : Parcelable {
    /**
     * readValue paired with writeValue keeps null apart from 0.0 or 0; as? yields null if the
     * stored value is not of the expected type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(Installment)
    ) {
    }

    /**
     * The order here fixes the Parcel layout: the Parcel constructor must read each value back at
     * the same position, or later fields get the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(price)
        parcel.writeValue(adminFee)
        parcel.writeValue(capitalLenderId)
        parcel.writeString(dueDate)
        parcel.writeTypedList(installments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupTotalInstallment> {
        override fun createFromParcel(parcel: Parcel): GroupTotalInstallment {
            return GroupTotalInstallment(parcel)
        }

        override fun newArray(size: Int): Array<GroupTotalInstallment?> {
            return arrayOfNulls(size)
        }
    }
}
