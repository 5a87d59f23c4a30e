/*
 * Receives per-rule validity reports and switches the matching checklist icon on the reset screen.
 * Each of the four PasswordRule values handled here owns one ImageView id. That view is looked up
 * on every call and passed with the valid flag to
 * ForgotPasswordResetActivity.updatePasswordCheckIcon. No state is kept between calls.
 */
package app.ui.entrypoints

import android.widget.ImageView
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity
import validation.PasswordRule
import validation.PasswordRuleCallback

class PasswordRuleViewUpdater(private val activity: ForgotPasswordResetActivity) : PasswordRuleCallback {
  override fun onRuleChanged(valid: Boolean, rule: PasswordRule) {
                // The branches differ only in the image id, so a new rule needs its own branch and
                // icon id here.
                when (rule) {
                    PasswordRule.MinLength -> {
                        val image = activity.findViewById<ImageView>(R.id.img_minimum_character_check)
                        // updatePasswordCheckIcon is called on the activity class, not the
                        // instance, so the activity is passed explicitly as the first argument.
                        ForgotPasswordResetActivity.updatePasswordCheckIcon(activity, 
                            image, valid
                        )
                    }

                    PasswordRule.HasUppercase -> {
                        val imageUpperCase = activity.findViewById<ImageView>(R.id.img_one_upper_case_check)
                        ForgotPasswordResetActivity.updatePasswordCheckIcon(activity, 
                            imageUpperCase, valid
                        )
                    }

                    PasswordRule.HasLowercase -> {
                        val imageLowerCase = activity.findViewById<ImageView>(R.id.img_one_lower_case_check)
                        ForgotPasswordResetActivity.updatePasswordCheckIcon(activity, 
                            imageLowerCase, valid
                        )
                    }

                    PasswordRule.HasNumber -> {
                        val imageNumber = activity.findViewById<ImageView>(R.id.img_one_number_check)
                        ForgotPasswordResetActivity.updatePasswordCheckIcon(activity, 
                            imageNumber, valid
                        )
                    }
                }
            }
      }
