/*
 * Updates the checkmark icons on the password screen as rules change. For the reported rule, it
 * looks up the matching ImageView through the activity's cached view lookup and passes the rule's
 * validity to updatePasswordCheckIcon.
 */
package app.inject

import android.widget.ImageView
import com.teltatix.app.R
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import validation.PasswordRule
import validation.PasswordRuleCallback

internal class PasswordRuleCheckListener(private val activity: MerchantProfilePasswordActivity) :
    PasswordRuleCallback {
    override fun onRuleChanged(isValid: Boolean, rule: PasswordRule) {
        // The branches differ only in the view id, so each rule needs its own id in the layout.
        when (rule) {
            PasswordRule.MinLength -> {
                // The cast requires the cached view for this id to exist and be an ImageView; a
                // null or another view type throws.
                val checkMark: ImageView = activity.findCachedViewById(R.id.img_minimum_character_check) as ImageView
                MerchantProfilePasswordActivity.updatePasswordCheckIcon(activity, checkMark, isValid)
            }

            PasswordRule.HasNumber -> {
                val checkMark: ImageView = activity.findCachedViewById(R.id.img_one_number_check) as ImageView
                MerchantProfilePasswordActivity.updatePasswordCheckIcon(activity, checkMark, isValid)
            }

            PasswordRule.HasUppercase -> {
                val checkMark: ImageView = activity.findCachedViewById(R.id.img_one_upper_case_check) as ImageView
                MerchantProfilePasswordActivity.updatePasswordCheckIcon(activity, checkMark, isValid)
            }

            PasswordRule.HasLowercase -> {
                val checkMark: ImageView = activity.findCachedViewById(R.id.img_one_lower_case_check) as ImageView
                MerchantProfilePasswordActivity.updatePasswordCheckIcon(activity, checkMark, isValid)
            }
        }
    }
}
