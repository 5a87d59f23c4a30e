package app.profile

import androidx.appcompat.widget.AppCompatButton
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity

class EditProfileSnackbarCallback(private val activity: EditMerchantProfileActivity) : TSnackbar.e_2() {
    /**
     * When the snackbar calls a(), the next button is re-enabled and the edit screen finishes.
     */
    override fun a() {
        val nextButton = activity.findViewById<AppCompatButton>(R.id.btn_next)
        nextButton.isEnabled = true
        activity.finish()
    }
}
