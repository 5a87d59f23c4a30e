package listener

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.teltatix.app.stilib.data.model.response.KycFormResult
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment

/**
 * Back from the photo guide and camera: the result code is not checked; the row changes only when
 * the photo flow left a stored image path (onItemClick clears it before launching).
 */
class WebResultCallback(private val fragment: KycTierPersonalDataFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = with(fragment) {
        val imagePath = preferences.getKtpImagePath()
        if (imagePath.isNotEmpty()) {
            replaceResult(
                KycFormResult(
                    currentResult.index, currentResult.name, currentResult.title, currentResult.data,
                    currentResult.properties, imagePath, selectedValue = null, isValidated = true
                ),
                position
            )
            updateNextButton()
        }
    }
}
