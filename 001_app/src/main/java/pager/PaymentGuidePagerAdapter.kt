package pager

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.ui.fragment.repayment.payment.PaymentGuideFragment

/**
 * One payment guide page per payment method of the response, titled with the method's bank.
 */
class PaymentGuidePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var methods: List<PaymentMethodResponse.Data> = emptyList()

    /** Replaces the pages; a null response leaves none. */
    fun setResponse(response: PaymentMethodResponse?) {
        methods = response?.data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = methods.size

    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int): Fragment = PaymentGuideFragment.newInstance(methods[position])

    override fun getPageTitle(position: Int): CharSequence? = methods[position].bankName

    companion object {
        /** Styles the tab at [position] as the selected one: bold, 12sp, blueAlt. */
        fun bindTabLayout(tabLayout: TabLayout, context: Context, position: Int) {
            val textView = tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.textView) ?: return
            textView.typeface = ResourcesCompat.getFont(context, R.font.opensans_bold)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(context, R.color.blueAlt))
        }
    }
}
