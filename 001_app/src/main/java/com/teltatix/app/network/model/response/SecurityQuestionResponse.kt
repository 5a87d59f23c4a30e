/*
 * Models a list of security questions, with Gson names given for most fields and input Properties
 * attached to each question.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class SecurityQuestionResponse(
    @SerializedName("data")
    var data: List<SecurityQuestion> = emptyList()
) : AwanResponse() {

    data class SecurityQuestion(
        @SerializedName("fieldName")
        var fieldName: String = "",
        @SerializedName("question")
        var question: String = "",
        @SerializedName("properties")
        var properties: Properties,
        var answer: String?
    )

    data class Properties(
        @SerializedName("inputType")
        var inputType: String,
        @SerializedName("maxLength")
        var maxLength: Int,
    )
}
