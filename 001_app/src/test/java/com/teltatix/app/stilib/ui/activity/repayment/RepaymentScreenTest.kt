package com.teltatix.app.stilib.ui.activity.repayment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity
import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.shownWhole

/**
 * Repayment through the screens: a member who owes a loan (and repaid one before) logs in, opens the
 * loan tab at home, which shows what is owed after its label, in rupiah; "how to pay" opens the repayment
 * detail with that amount and the channels to pay to, and its guide a page per channel; the tab's history
 * lists the repaid loan alone.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RepaymentScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000041"

    @Test
    fun theLoanTabOpensTheRepaymentWithWhatIsOwedAndTheChannels() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890041")
        val repaid = loan(150000)
        // The bank confirms the member's transfer that pays the first loan off.
        call("POST", "/payments/paymentRequests", """{"amount":${repaid.second},"channel":"BCA_VA"}""")
        call("POST", "/payments/confirmations", """{"amountPaid":${repaid.second},"channel":"BCA_VA"}""")
        val open = loan(300000).first
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn(phone)).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.loan
        val owed = AppBackend.await {
            home.findViewById<TextView>(R.id.tv_loan_amount_to_pay)?.text?.toString()?.takeIf { it.isNotEmpty() && it != "0" }
        }
        // The total reads after its label, in rupiah, whole on the small screen.
        val total = home.findViewById<TextView>(R.id.tv_loan_amount_to_pay).parent as ViewGroup
        assertEquals(listOf(home.getString(R.string.total_bill), "Rp", owed), mutableListOf<String>().also { collect(total, it) })
        assertTrue((0 until total.childCount).all { total.getChildAt(it).shownWhole() })
        home.findViewById<View>(R.id.button_how_to_pay).performClick()
        val detail = Robolectric.buildActivity(RepaymentDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Rp $owed", detail.findViewById<TextView>(R.id.tv_total_loan_amount_to_pay).text.toString())
        val banks = detail.findViewById<RecyclerView>(R.id.bankRecyclerView)
        AppBackend.await { banks.adapter!!.itemCount.takeIf { it > 0 } }
        banks.measure(0, 0); banks.layout(0, 0, 1080, 1920)
        val shown = mutableListOf<String>().also { collect(banks, it) }
        assertTrue(shown.toString(), "BCA" in shown && phone in shown) // the bank, and the number to pay to

        // How to pay: one guide page per channel, titled with its bank.
        detail.findViewById<View>(R.id.howToPayButton).performClick()
        val guide = Robolectric.buildActivity(PaymentMethodGuideActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        val tabs = guide.get().findViewById<TabLayout>(R.id.tabLayoutLoan)
        assertTrue((0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.toString(), tabs.getTabAt(0)!!.text == "BCA")
        // Turning the phone re-creates the guide, and its page still shows the channel's bank.
        guide.recreate()
        assertEquals("BCA", guide.get().findViewById<TextView>(R.id.text_bank_name).text.toString())

        // The loan tab's history: the repaid loan, and not the one still owed.
        home.findViewById<View>(R.id.imgButtonToolbar).performClick()
        val history = AppBackend.await { home.findViewById<RecyclerView>(R.id.listHistoryLoanBridaBex)?.takeIf { it.adapter!!.itemCount > 0 } }
        history.measure(0, 0); history.layout(0, 0, 1080, 1920)
        val rows = mutableListOf<String>().also { collect(history, it) }
        assertTrue(rows.toString(), rows.any { repaid.first in it } && rows.none { open in it } && "Lunas" in rows)
        // Each value stands after its label, amounts in rupiah: the Rp150.000 loan with its 1% admin fee, and what
        // repaid it, the interest (1.5% of Rp150.000) too.
        fun after(label: Int) = rows[rows.indexOf(home.getString(label)) + 1]
        assertEquals(listOf("Rp 151.500", "Rp 153.750", "14"), listOf(R.string.total_loan, R.string.total_installment, R.string.loan_tenor).map(::after))
    }

    /** A loan the member takes at SUP-001's machine for [amount]: its id and what it owes. */
    private fun loan(amount: Int): Pair<String, Double> {
        val handshake = LocalBackend.instance().supplierHandshake(phone, "SUP-001", amount.toDouble())
        call("PUT", "/loanTransaction/handshakes/$handshake/approve", """{"trxAmount":$amount,"tenorRequested":14}""")
        val otp = AppBackend.textedNumber(phone) { call("POST", "/sendOtp", "{}") }
        call("POST", "/validateOtp", """{"otp":"$otp"}""")
        call("PUT", "/loanTransaction/handshakes/$handshake/completed", "")
        val loan = call("GET", "/loans/activeLoans").getJSONArray("data").getJSONObject(0)
        return loan.getString("loanId") to loan.getDouble("repaymentAmountExpected")
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
