/*
 * Holds the parsed preferences payload: Gson fills PreferencesData from the "data" object, and
 * absent keys leave the flags false and the nested Disburse and GroupLoan as fresh default
 * instances.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.Disburse
import com.teltatix.app.network.model.GroupLoan
import com.google.gson.annotations.SerializedName

data class PreferencesResponse(
    @SerializedName("data") var data: PreferencesData? = PreferencesData()
) : AwanResponse() {
    data class PreferencesData(
        @SerializedName("showKyc") var showKyc: Boolean? = false,
        @SerializedName("showRejected") var showRejected: Boolean? = false,
        @SerializedName("showPopup") var showGroupPopup: Boolean? = false,
        @SerializedName("showHardcheck") var showHardCheck: Boolean? = false,
        @SerializedName("application") var application: Disburse? = Disburse(),
        @SerializedName("groupLoan") var group: GroupLoan? = GroupLoan(),
        @SerializedName("showPulsaPopup") var showPrepaidPopup: Boolean? = false
    )
}
