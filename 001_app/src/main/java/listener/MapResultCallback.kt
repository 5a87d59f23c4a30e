package listener

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.teltatix.app.stilib.data.model.response.KycFormResult
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment

/**
 * Stores the address and coordinates picked on the map on the current row; a cancelled pick
 * changes nothing. Missing coordinate extras read as 0.0.
 */
class MapResultCallback(private val fragment: KycTierPersonalDataFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = with(fragment) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            replaceResult(
                KycFormResult(
                    currentResult.index, currentResult.name, currentResult.title, currentResult.data,
                    currentResult.properties, currentResult.imageUrl,
                    selectedValue = data?.getStringExtra("address"), isValidated = true,
                    lat = data?.getDoubleExtra("latitude", 0.0), long = data?.getDoubleExtra("longitude", 0.0)
                ),
                position
            )
            updateNextButton()
        }
    }
}
