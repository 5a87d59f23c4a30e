/*
 * One click handler serves two screens, and the integer mode chooses the behaviour. Mode 0 copies
 * the referral code shown in the onboarding binding to the clipboard and confirms with a styled
 * top snackbar. Any other mode opens the loan agreement URL in a web screen, titled from a string
 * resource. Activity, payload and mode are fixed at construction and onClick only reads them, so
 * every click repeats the same action.
 */
package app.referral.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding2.ActivityReferralCodeOnboardBinding
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity
import app.image.Navigator

class ClickActionListener(private val context: AppCompatActivity, private val payload: Any,  // Either the referral screen binding, or the loan agreement URL
                          private val action: Int // 0 copies the referral code, anything else opens the loan agreement
) : View.OnClickListener {
    /**
     * Each branch casts context and payload to that mode's types; a mismatched pairing throws
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val referralCodeOnboardActivity = context as ReferralCodeOnboardActivity
                val activityReferralCodeOnboardBinding = payload as ActivityReferralCodeOnboardBinding
                val clipboard: ClipboardManager = referralCodeOnboardActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the text view when the click happens, so it copies the code shown at that
                // moment rather than at construction; the clip label is referralCode.
                val clip: ClipData = ClipData.newPlainText("referralCode", activityReferralCodeOnboardBinding.referralCodeTextView.getText())
                clipboard.setPrimaryClip(clip)
                // The snackbar is anchored to the activity's root content view so it appears over
                // the whole screen.
                val snackbar: TSnackbar = TSnackbar.make(referralCodeOnboardActivity.findViewById<View>(android.R.id.content), referralCodeOnboardActivity.getString(R.string.text_success_copied),
                        0)
                val snackbarLayout: View = snackbar.view
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(referralCodeOnboardActivity, R.color.dark_green))
                // Finds the snackbar's own text view by id to set white text against the dark
                // green background set just above.
                val textView: TextView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                snackbar.show()
            }
            else -> {
                val loanConfirmationActivity = context as LoanConfirmationActivity
                val tncUrl: String = payload as String
                val title: String = loanConfirmationActivity.getString(R.string.terms_and_condition_loan_agreement)
                // Navigator builds the web intent; this branch supplies only the URL payload and
                // the resolved title.
                loanConfirmationActivity.startActivity(Navigator.intents.webIntent(loanConfirmationActivity, tncUrl, title))
            }
        }
    }
}
