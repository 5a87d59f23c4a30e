package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.UserProfile

import com.google.gson.annotations.SerializedName

/**
 * Carries one UserProfile under the JSON key data and extends AwanResponse; data defaults to a
 * default-constructed UserProfile.
 */
data class UserProfileResponse(
        @SerializedName("data")
        var data: UserProfile? = UserProfile()
) : AwanResponse()
