package listener

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.gson.JsonObject
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment
import app.format.CurrencyFormatter
import app.ui.util2.IndonesianDates
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Back from the photo guide and camera: the uploaded photo's URL (the stored field value) fills the current field. */
class WebResultCallback(private val fragment: KycTierPersonalDataFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val url = fragment.preferences.getFieldValue()
        if (url.isNotEmpty()) {
            fragment.replaceResult(fragment.currentResult.copy(imageUrl = url, isValidated = true), fragment.position)
            fragment.updateNextButton()
        }
    }
}

/** Back from the map picker: on RESULT_OK the address and coordinates fill the current field. */
class MapResultCallback(private val fragment: KycTierPersonalDataFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            fragment.replaceResult(
                fragment.currentResult.copy(
                    selectedValue = data?.getStringExtra("address"), isValidated = true,
                    lat = data?.getDoubleExtra("latitude", 0.0), long = data?.getDoubleExtra("longitude", 0.0)
                ), fragment.position
            )
            fragment.updateNextButton()
        }
    }
}

/**
 * Sends the owner's data: one object per module (under its header's module name) beside
 * loanApplicationId, as the business-data step does.
 */
class NextClickListener(
    private val fragment: KycTierPersonalDataFragment,
    private val loanApplicationId: String?,
    private val referenceId: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val request = JsonObject()
        request.addProperty("loanApplicationId", loanApplicationId)
        var module = JsonObject()
        for (field in fragment.resultArrayList) {
            val dataType = field.properties?.dataType
            if (dataType == "HEADER") {
                if (field.moduleName != null) {
                    module = JsonObject()
                    request.add(field.moduleName.toString(), module)
                }
                continue
            }
            val value = field.selectedValue ?: field.imageUrl
            if (field.name == null || value == null) continue
            module.addProperty(field.name.toString(), when (dataType) {
                "LAT_LONG" -> "${field.lat};${field.long};$value"
                "NUMERIC_CURRENCY" -> CurrencyFormatter.sanitize(value).ifEmpty { "0" }
                "DATE" -> IndonesianDates.DateFormatter.toIsoDate(value)
                else -> value
            })
        }
        fragment.getKycModel().submitForm(
            request.toString().toRequestBody("application/json".toMediaType()), referenceId.toString(),
            KycTierPersonalDataFragment.KYC_BUSINESS_OWNER_DATA
        )
    }
}
