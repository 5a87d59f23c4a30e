/*
 * Given an fcmToken, reads the confirmation field and gets advertising id info through
 * PasswordActivityCallable on an Observable. It then passes that info to PasswordSaveAction to
 * submit the registration; errors from the stream go to ErrorLogAction.
 */
package app.inject

import com.teltatix.app.R
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import com.google.android.material.textfield.TextInputEditText
import functional.applyDefaultSchedulers
import io.reactivex.Observable

internal class SubmitPasswordAction(
    private val activity: MerchantProfilePasswordActivity,
    private val phoneNumber: String,
) : (String) -> Unit {
    override fun invoke(fcmToken: String) {
        // The confirmation text is captured now, before the asynchronous lookup, and is what gets
        // submitted as the password.
        val confirmPassword: String = (activity.findCachedViewById(
            R.id.et_confirm_password
        ) as TextInputEditText).text.toString()

        val source = Observable.fromCallable(PasswordActivityCallable(activity))
        val disposable = source.applyDefaultSchedulers().subscribe({ advertisingId ->
            PasswordSaveAction(
                activity, phoneNumber, confirmPassword, fcmToken
            )(advertisingId)
        }, ErrorLogAction)
        // If the presenter or its disposables is null, the safe calls skip tracking this
        // subscription.
        activity.presenter?.disposables?.add(disposable)
    }
}
