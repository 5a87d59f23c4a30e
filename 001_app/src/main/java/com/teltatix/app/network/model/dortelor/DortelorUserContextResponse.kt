package com.teltatix.app.network.model.dortelor

import yq.b_2

/**
 * data defaults to null when absent; callers must handle null apart from empty.
 */
data class DortelorUserContextResponse(
    @b_2("data")
    val data: List<DortelorUserContextEntity>? = null,
)
