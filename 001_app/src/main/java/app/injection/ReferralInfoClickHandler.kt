/*
 * Opens the referral code info dialog when the info text is tapped. A new dialog is built on each
 * tap.
 */
package app.injection

import android.widget.TextView
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity
import com.teltatix.app.auth.profile.data.ReferralCodeInfoDialog

class ReferralInfoClickHandler(private val activity: MerchantProfileDataActivity) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val referralCodeInfoDialog = ReferralCodeInfoDialog()
        // The fragment is not yet added here, so its tag is null and `toString()` passes the
        // string "null".
        activity.run { referralCodeInfoDialog.show(supportFragmentManager, referralCodeInfoDialog.tag.toString() ) }
    }
}
