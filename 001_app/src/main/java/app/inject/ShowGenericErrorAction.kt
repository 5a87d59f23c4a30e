/*
 * Shows the activity's error message with the generic text_something_went_wrong string, as a
 * no-argument callback.
 */
package app.inject

import com.teltatix.app.R
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity

internal class ShowGenericErrorAction(private val activity: MerchantProfilePasswordActivity) :
    () -> Unit {
    override fun invoke() {
        val genericErrorMessage: String = activity.getString(R.string.text_something_went_wrong)
        activity.showErrorMessage(genericErrorMessage)
    }
}
