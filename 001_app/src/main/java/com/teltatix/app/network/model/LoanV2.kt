/*
 * Groups active loans and loan histories, each defaulting to an empty list.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class LoanV2(
    @SerializedName("actives") var actives: List<LoanActives> = emptyList(),
    @SerializedName("histories") var histories: List<LoanHistories> = emptyList()
)
