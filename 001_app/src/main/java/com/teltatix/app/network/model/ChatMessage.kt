/*
 * Models a chat message and its assignments as read from JSON, with type constants and helpers
 * that read or mark the selected assignment.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class ChatMessage(
        @SerializedName("message_id")
        var id: String = "",

        @SerializedName("message_body")
        var body: String = "",

        @SerializedName("message_time")
        var time: String = "",

        @SerializedName("message_type")
        var type: Int = 0,

        @SerializedName("assignments")
        var assignments: List<MessageAssignment> = listOf()
) {

        /**
         * Constants for comparing against type; the default type of 0 matches neither.
         */
        companion object {
                const val TYPE_MINE = 1
                const val TYPE_TARGET = 2
        }

        data class MessageAssignment(
                @SerializedName("assignment_id")
                var id: String = "",

                @SerializedName("assignment_title")
                var title: String = "",

                @SerializedName("is_selected")
                var isSelected: Boolean = false

        )

        /**
         * Returns the first assignment flagged as selected, or null when none is flagged.
         */
        fun getSelectedAssignment(): MessageAssignment? {
                return assignments.find { it.isSelected }
        }

        /**
         * Flags the first assignment with this id as selected without clearing any other flag; an
         * unknown id changes nothing.
         */
        fun setSelectedAssignment(assignmentId: String) {
                val messageAssignment = assignments.find { it.id == assignmentId }
                messageAssignment?.isSelected = true
        }
}
