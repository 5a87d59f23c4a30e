package app.profile

import androidx.appcompat.widget.AppCompatButton
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity

class EditProfileSnackbarCallback(private val activity: EditMerchantProfileActivity) : TSnackbar.Callback() {
    /**
     * When the snackbar is dismissed, the next button is re-enabled and the edit screen finishes.
     */
    override fun onDismissed(snackbar: TSnackbar?, event: Int) {
        val nextButton = activity.findViewById<AppCompatButton>(R.id.btn_next)
        nextButton.isEnabled = true
        activity.finish()
    }
}
