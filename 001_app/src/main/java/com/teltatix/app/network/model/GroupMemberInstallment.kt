/*
 * Carries one member's installment schedule, parsed by Gson and passed between Android components
 * as a Parcelable. Both getWrappedMemberInstallment overloads copy the member's id and name plus
 * one installment, picked by index, into a WrappedMemberInstallment: either the bare monthly
 * amount or that amount with fees added.
 */
package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupMemberInstallment(
    @field:SerializedName("customer_id")
    var customerId: Int? = 0,

    @field:SerializedName("name")
    var memberName: String? = "",

    @field:SerializedName("installments")
    var installments: List<Installment>? = emptyList()
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; readValue restores a written
     * null, so as? Int keeps it null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(Installment)
    ) {
    }

    /**
     * Null installments give a null amount; an index outside a non-null list throws from List.get.
     */
    fun getWrappedMemberInstallment(index: Int): WrappedMemberInstallment {
        return WrappedMemberInstallment(
            customerId = customerId,
            memberName = memberName,
            monthlyInstallment = installments?.get(index)?.monthlyInstallment
        )
    }

    /**
     * A missing fee, installment or list counts as 0.0, e.g. adminFee 5000 + insuranceFee 2000 +
     * monthlyInstallment 100000 = 107000.
     */
    fun getWrappedMemberInstallment(index: Int, adminFee: Double): WrappedMemberInstallment {
        return WrappedMemberInstallment(
            customerId = customerId,
            memberName = memberName,
            monthlyInstallment = adminFee + (installments?.get(index)?.insuranceFee ?: 0.0) +
                    (installments?.get(index)?.monthlyInstallment ?: 0.0)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(customerId)
        parcel.writeString(memberName)
        parcel.writeTypedList(installments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMemberInstallment> {
        override fun createFromParcel(parcel: Parcel): GroupMemberInstallment {
            return GroupMemberInstallment(parcel)
        }

        override fun newArray(size: Int): Array<GroupMemberInstallment?> {
            return arrayOfNulls(size)
        }
    }
}
