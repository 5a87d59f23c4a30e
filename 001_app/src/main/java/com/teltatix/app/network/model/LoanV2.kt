package com.teltatix.app.network.model

import pu.b_2

/**
 * Both lists default to empty rather than null.
 */
data class LoanV2(
    @b_2("actives") var actives: List<LoanActives> = emptyList(),
    @b_2("histories") var histories: List<LoanHistories> = emptyList()
)
