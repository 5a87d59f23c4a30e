package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {

    @Test
    fun acceptsOnlyAPasswordThatMeetsEveryRule() {
        val validator = PasswordValidator()
        assertTrue(validator.isValid("Abcdefg1"))
        assertFalse(validator.isValid("Abcdef1"))   // seven characters
        assertFalse(validator.isValid("abcdefg1"))  // no upper case
        assertFalse(validator.isValid("ABCDEFG1"))  // no lower case
        assertFalse(validator.isValid("Abcdefgh"))  // no digit
    }

    @Test
    fun reportsEachRuleToTheListener() {
        val results = mutableMapOf<PasswordRule, Boolean>()
        val validator = PasswordValidator().apply {
            listener = object : PasswordRuleCallback {
                override fun onRuleChanged(isValid: Boolean, rule: PasswordRule) {
                    results[rule] = isValid
                }
            }
        }
        validator.isValid("abc1")
        assertEquals(
            mapOf(
                PasswordRule.MinLength to false,
                PasswordRule.HasUppercase to false,
                PasswordRule.HasLowercase to true,
                PasswordRule.HasNumber to true,
            ),
            results
        )
    }

    @Test
    fun confirmationMustMatchExactly() {
        val validator = PasswordValidator()
        assertTrue(validator.passwordsMatch("Abcdefg1", "Abcdefg1"))
        assertFalse(validator.passwordsMatch("Abcdefg1", "abcdefg1"))
    }
}
