package com.teltatix.app.validation

/**
 * Enumerates validation rules: minimum length plus required digit, uppercase and lowercase
 * characters.
 */
enum class Check {
    MINIMUM_EIGHT_CHARACTERS,
    ONE_DIGIT,
    ONE_UPPERCASE,
    ONE_LOWERCASE,
}
