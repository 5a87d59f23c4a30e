/*
 * Shows step 4 of the repayment walkthrough: a guide over the payment method area of a
 * RepaymentDetailActivity that can be dismissed by tapping anywhere. Its next button is handled by
 * ShowCasePaymentMethodListener.
 */
package com.teltatix.app.home.loan.bridabex.repayment.detail

import com.teltatix.app.R
import com.teltatix.app.showcase.GuideView
import com.teltatix.app.showcase.config.DismissType
import com.teltatix.app.showcase.config.Gravity
import repaymentdetail.ShowCasePaymentMethodListener

@Suppress("KotlinConstantConditions")
class ShowCasePaymentMethodAction constructor(private val activity: RepaymentDetailActivity): (Long) -> Unit {
     /**
      * The Long argument is ignored. Implementing (Long) -> Unit lets an instance be passed
      * wherever such a function is expected, and each call builds and shows a new guide.
      */
     override fun invoke(p1: Long) {
         GuideView.Builder(activity)
             .setTitle(activity.getString(R.string.text_title_wt_choose_payment))
             .setDescription(activity.getString(R.string.text_wording_wt_choose_payment))
             .setTargetView(activity.findViewById(R.id.payment_method_layout))
             .setGravity(Gravity.center)
             .setTitleTextSize(12)
             .setDescriptionTextSize(14)
             .setDismissType(DismissType.anywhere)
             .setNextButtonText(activity.getString(R.string.text_showcase_button_next))
             .setCloseButtonText(activity.getString(R.string.close))
             .setNumberStep(4)
             .setShowCaseNextAction(ShowCasePaymentMethodListener(activity))
             .setDismissible(true)
             .setCustomView(null)
             .build()
             .show()
     }

}
