/*
 * Holds a group purchase calculation that Gson fills from JSON, with price, administration fee,
 * capital lender id, first due date, per-member installments and a total. It is also Parcelable,
 * so it can be passed between Android components. The Parcel constructor and writeToParcel form
 * one protocol: fields must be read back in exactly the order they were written, or every later
 * value shifts.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupCalculator(
    @SerializedName("price")
    var price: Double? = 0.0,
    @SerializedName("administration_fee")
    var adminFee: Double? = 0.0,
    @SerializedName("capital_lender_id")
    var capitalLenderId: Int? = 0,
    @SerializedName("first_installment_due_date")
    var dueDate: String? = "",
    @SerializedName("member_installment")
    var memberInstallments: List<GroupMemberInstallment>? = emptyList(),
    @SerializedName("total_installment")
    var totalInstallment: GroupTotalInstallment? = GroupTotalInstallment()
) : Parcelable {
    /**
     * Mirrors writeToParcel's order; readValue keeps boxed nulls, so a null price, fee or lender
     * id comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(GroupMemberInstallment),
        parcel.readParcelable<GroupTotalInstallment>(GroupTotalInstallment::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(price)
        parcel.writeValue(adminFee)
        parcel.writeValue(capitalLenderId)
        parcel.writeString(dueDate)
        // Writes a count before the items, so a null list is restored as null.
        parcel.writeTypedList(memberInstallments)
        parcel.writeParcelable(totalInstallment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GroupCalculator> {
        override fun createFromParcel(parcel: Parcel): GroupCalculator {
            return GroupCalculator(parcel)
        }

        override fun newArray(size: Int): Array<GroupCalculator?> {
            return arrayOfNulls(size)
        }
    }
}
