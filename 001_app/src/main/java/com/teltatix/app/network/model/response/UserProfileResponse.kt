package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.UserProfile

import pu.JsonField

/**
 * Defaults to a new UserProfile, though the type still allows null.
 */
data class UserProfileResponse(
        @JsonField("data")
        var data: UserProfile? = UserProfile()
) : AwanResponse()
