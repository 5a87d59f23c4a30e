/*
 * Each constant holds a lookahead pattern; matches is true when the text contains at least one
 * character of that class, and false for null.
 */
package com.teltatix.app.common.finder

import java.util.regex.Pattern

enum class PasswordRegex(private val value: String) {
    DIGIT("(?=.*[0-9])"),
    UPPERCASE("(?=.*[A-Z])"),
    LOWERCASE("(?=.*[a-z])");

    fun matches(text: String?): Boolean {
        return if (text != null) {
            Pattern.compile(value, Pattern.DOTALL).matcher(text).find()
        } else {
            false
        }
    }
}
