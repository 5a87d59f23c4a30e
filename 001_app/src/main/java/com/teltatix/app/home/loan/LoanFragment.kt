/*
 * Shows loan pages in a tabbed pager, logs tracking events and can open a verifying-application
 * dialog. onViewCreated builds a LoanPagerAdapter over the child fragment manager, links it to the
 * tab layout, gives each tab a custom icon-and-title view, styles the tabs and attaches a
 * LoanTabListener holding this fragment. The "tabPosition" argument picks the starting page:
 * "application" selects index 2 during view creation, while any other value, or no arguments,
 * sends the pager back to page 0 on every resume. The adapter lives from onViewCreated until
 * onDestroyView.
 */
package com.teltatix.app.home.loan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.teltatix.app.R
import com.teltatix.app.base.BaseFragment
import com.teltatix.app.custom.dialog.FeedbackStatusDialog
import com.teltatix.app.network.model.EventTrackerModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_loan_v2.*
import loanpager.LoanPagerAdapter
import loanpager.LoanTabListener

@AndroidEntryPoint
class LoanFragment : BaseFragment(){
    /**
     * Tab index passed to applyTabStyle when the tabs are styled on view creation.
     */
    companion object {
        const val defaultPosition = 0
    }

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    var adapter: LoanPagerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loan_v2, container, false)
    }

    override fun onDestroy() {
        // The mixpanel block runs before super.onDestroy.
        mixpanel {
            c()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so for any value but "application" this replaces
        // whatever starting page was chosen there.
        if (arguments?.getString("tabPosition") != "application") {
            pagerLoan.currentItem = 0
        }
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker.trackEvent("Viewed_DetailLoan", "Pinjamanmu Page")
        swipeRefreshLoan.setColorSchemeResources(R.color.at_blue_500)

        adapter = LoanPagerAdapter(childFragmentManager)
        pagerLoan.adapter = adapter
        val tabLayout: TabLayout = tabLayoutLoan
        tabLayout.setupWithViewPager(pagerLoan)

        if (arguments != null) {
            if (arguments?.getString("tabPosition") == "application") {
                // With a non-empty adapter the pager opens on index 2; a null adapter counts as 0
                // pages here.
                pagerLoan.currentItem = if ((adapter?.count ?: 0) > 0) {
                    2
                } else {
                    -1
                }
            }
        }

        // Must come after setupWithViewPager, which creates one tab per adapter page, so
        // getTabAt(i) finds a tab for each index.
        for (i in 0 until adapter?.count!!) {
            // Custom tab view: inactive icon with the centered page title
            val tabView = adapter?.let {
                // Inflated with a null parent, which is why the method suppresses InflateParams.
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_view, null)
                val textView = customView.findViewById<View>(R.id.textView) as TextView
                val imageView = customView.findViewById<View>(R.id.imageView) as ImageView
                imageView.setImageResource(R.drawable.ic_payment_inactive)
                textView.gravity = Gravity.CENTER
                textView.text = it.getPageTitle(i)
                customView
            }
            tabLayoutLoan.getTabAt(i)?.customView = tabView
        }
        // Pull-to-refresh is turned off even though its colours were set above.
        swipeRefreshLoan.isEnabled = false
        if (adapter != null) {
            LoanPagerAdapter.applyTabStyle(tabLayoutLoan, requireActivity(), defaultPosition)
        }
        lineTab.visibility = View.GONE
        // Attached after all the setup above, so the selections made during setup are not reported
        // to this listener.
        tabLayoutLoan.addOnTabSelectedListener(LoanTabListener(this))

        val listScreen = ArrayList<String>()
        listScreen.clear()
        listScreen.add("repayment_journey")
        // Carries the user id and phone number from preferences, with the middle field left null.
        val properties = EventTrackerModel.Properties(getPreferences().getUserId(), null, getPreferences().getPhoneNumber())
        // A second event, listing the screen name, sent on every view creation alongside the
        // earlier Viewed_DetailLoan event.
        val eventTrackerModel: EventTrackerModel = EventTrackerModel("View Pinjamanmu Page", listScreen, properties = properties, classSource = "Homepage")
        eventTracker.trackEvent(eventTrackerModel)
    }

    fun showVerifyingApplicationDialog() {
        // getString needs an attached context, so a detached fragment returns without showing
        // anything.
        if (!isAdded) {
            return
        }
        val feedbackTitle = getString(R.string.text_title_verifying_application)
        val feedbackMessage = getString(R.string.message_verifying_application)
        val button = getString(R.string.ok)
        val dialog = FeedbackStatusDialog().apply {
            // The texts and the icon are resolved here and passed to the dialog as arguments under
            // the keys title, message, button and icon.
            this.arguments = Bundle().apply {
                this.putString("title", feedbackTitle)
                this.putString("message", feedbackMessage)
                this.putString("button", button)
                this.putInt("icon", R.drawable.ic_verification_success)
            }
        }
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        dialog.showDialog(this.childFragmentManager)
    }
}
