/*
 * Builds a walkthrough overlay over the loan amount info row of LoanBridaBexFragment whenever it
 * is invoked, and does not read its Long argument. It wraps that row in a ShowcaseAnimationView
 * with the fragment's title, body and button strings, and hands button presses to
 * WalkthroughActionListener. The row's resource name is passed to the showcase as its preference
 * key. The overlay is attached to the activity's decor view and faded in only while alreadyShown
 * is false.
 */
package app.loan.repayment

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import logging.AppLog
import app.showcase2.ShowcaseAnimationView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment

class LoanAmountTooltipHandler(
    private val activity: FragmentActivity,
    private val fragment: LoanBridaBexFragment
) : Function1<Long, Unit> {
    /**
     * Each call creates a new ShowcaseAnimationView. It must run on the main thread after the
     * fragment's view exists, since it reads views and adds one to the window.
     */
    override fun invoke(tick: Long) {
        val context: Context = activity
        val title = fragment.getString(R.string.text_title_wt_loan_amount)
        val content = fragment.getString(R.string.text_wording_wt_loan_amount)
        // requireView throws if the fragment's view is not created yet.
        val view: View = fragment.requireView().findViewById<LinearLayout>(R.id.ll_loan_amount_info)
        val positiveText = fragment.getString(R.string.text_button_wt_loan_amount)
        val negativeText = fragment.getString(R.string.close)
        val listener = WalkthroughActionListener(fragment)

        val showcase = ShowcaseAnimationView(context, view)
        showcase.highlightType = 2
        showcase.tooltipGravity = 5
        val density = context.resources.displayMetrics.density
        showcase.setTitle(title)
        if (content != null) {
            showcase.setContentText(content)
        }
        showcase.setTitleTextSize(14)
        showcase.setContentTextSize(12)
        if (positiveText != null) {
            showcase.setButtonPositiveText(positiveText)
        }
        if (negativeText != null) {
            showcase.setButtonNegativeText(negativeText)
        }
        showcase.setButtonCount(3)
        showcase.dismissListener = listener

        // The highlighted view's resource name serves as the preference key
        val id: Int? = view.id
        if (id != null) {
            try {
                // getResourceName throws Resources.NotFoundException for an id with no resource
                // name, such as View.NO_ID. The catch logs it, and the showcase goes on without
                // setPreferencesEnabledWithKey being called.
                val key: String = context.resources.getResourceName(id)
                showcase.setPreferencesEnabledWithKey(key)
            } catch (e: Throwable) {
                AppLog.error("AndroidExt $e")
            }
        }

        if (!showcase.alreadyShown) {
            // MATCH_PARENT both ways, so the overlay covers the whole decor view.
            showcase.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            showcase.isClickable = false
            // The cast holds because the showcase was built with the FragmentActivity as its
            // context.
            val decorView = (showcase.context as Activity).window.decorView
            (decorView as ViewGroup).addView(showcase)
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            animation.duration = 400L
            // fillAfter keeps the final alpha of 1 once the 400 ms fade ends.
            animation.fillAfter = true
            showcase.startAnimation(animation)
        }
    }
}
