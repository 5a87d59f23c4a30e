package app.validation

import android.util.Patterns
import app.format.CurrencyFormatter
import com.teltatix.app.stilib.data.model.response.Properties

/**
 * Input rules of the KYC forms: the form adapter and the tier screens call these on every change.
 */
object AmountChecks {

    /** The amount's digits (the field hands over grouped text, "15.000.000"): 1 to 13 of them. */
    fun isValidAmount(amount: String): Boolean =
        CurrencyFormatter.sanitize(amount).let { it.isNotEmpty() && Regex("[0-9]{1,13}").matches(it) }

    /**
     * An empty value, or one shorter than the field's minLength, fails; then the field's own rule
     * applies by its exact label, and an unlisted label fails.
     */
    fun validate(fieldName: String, fieldValue: String, properties: Properties?): Boolean {
        if (fieldValue.isEmpty() || fieldValue.length < (properties?.minLength ?: 0)) return false
        return when (fieldName) {
            "Kode Sales" -> Regex("([WCIJP10])").containsMatchIn(fieldValue)
            "Email" -> Patterns.EMAIL_ADDRESS.matcher(fieldValue).matches()
            "No. KTP", "No. Telepon", "Nomor Pokok Wajib Pajak", "Alamat" -> true
            else -> false
        }
    }
}
