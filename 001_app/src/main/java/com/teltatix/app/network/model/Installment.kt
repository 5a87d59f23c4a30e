package com.teltatix.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One instalment of a calculated loan: the monthly amount and its insurance fee.
 */
data class Installment(
    @SerializedName("monthly_installment", alternate = ["monthlyInstallment"])
    var monthlyInstallment: Double? = 0.0,

    @SerializedName("insurance_fee", alternate = ["insuranceFee"])
    var insuranceFee: Double? = 0.0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(monthlyInstallment)
        parcel.writeValue(insuranceFee)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Installment> {
        override fun createFromParcel(parcel: Parcel) = Installment(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double
        )

        override fun newArray(size: Int): Array<Installment?> = arrayOfNulls(size)
    }
}
