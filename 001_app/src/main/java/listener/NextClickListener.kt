package listener

import android.view.View
import app.format.CurrencyFormatter
import app.ui.util2.IndonesianDates
import com.google.gson.JsonObject
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the personal data form: the loan application id plus one object per HEADER row's module,
 * holding the answered fields that follow it (dates in ISO form, amounts as digits with "" sent as
 * "0", places as "lat;long;address").
 */
class NextClickListener(
    private val fragment: KycTierPersonalDataFragment,
    private val loanSubmissionId: String?,
    private val submissionId: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.trackEvent("click_next_data_ktp", "pembiayaan_screen_step_one")
        val parent = JsonObject()
        parent.addProperty("loanApplicationId", loanSubmissionId)
        var children = JsonObject()
        fragment.resultArrayList.forEach { result ->
            val dataType = result.properties?.dataType
            val name = result.name
            val value = result.selectedValue
            if (dataType != "HEADER" && name != null && value != null) {
                children.addProperty(
                    name, when (dataType) {
                        "DATE" -> IndonesianDates.DateFormatter.toIsoDate(value)
                        "NUMERIC_CURRENCY" -> CurrencyFormatter.sanitize(value).ifEmpty { "0" }
                        "LAT_LONG" -> "${result.lat};${result.long};$value"
                        else -> value
                    }
                )
            }
            if (dataType == "HEADER" && result.moduleName != null) {
                children = JsonObject()
                parent.add(result.moduleName.toString(), children)
            }
        }
        val body = parent.toString().toRequestBody("application/json".toMediaType())
        fragment.viewModel.submitForm(body, submissionId.toString(), "personalData")
    }
}
