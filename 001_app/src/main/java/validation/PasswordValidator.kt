package validation

/**
 * The rules a new password must meet.
 */
enum class PasswordRule { MinLength, HasUppercase, HasLowercase, HasNumber }

/**
 * Told the result of every rule each time a password is checked.
 */
interface PasswordRuleCallback {
    fun onRuleChanged(isValid: Boolean, rule: PasswordRule)
}

/**
 * Checks a password against every [PasswordRule]: at least 8 characters, one upper-case letter,
 * one lower-case letter and one digit. Each rule's result goes to [listener].
 */
class PasswordValidator {
    var listener: PasswordRuleCallback? = null

    fun isValid(password: String): Boolean {
        val results = mapOf(
            PasswordRule.MinLength to (password.length >= 8),
            PasswordRule.HasUppercase to password.any { it.isUpperCase() },
            PasswordRule.HasLowercase to password.any { it.isLowerCase() },
            PasswordRule.HasNumber to password.any { it.isDigit() },
        )
        results.forEach { (rule, valid) -> listener?.onRuleChanged(valid, rule) }
        return results.values.all { it }
    }

    fun passwordsMatch(password: String, confirmation: String): Boolean = password == confirmation
}
