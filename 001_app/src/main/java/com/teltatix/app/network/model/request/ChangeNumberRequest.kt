package com.teltatix.app.network.model.request

import pu.b_2

/**
 * securityAnswers has no default and must always be given; newPhoneNumber may be omitted.
 */
data class ChangeNumberRequest(
    @b_2("newPhoneNumber")
    var newPhoneNumber: String = "",
    @b_2("securityAnswers")
    var securityAnswers: Map<String, String>
)
