package com.teltatix.app.home.dashboard.banner.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph

/** The dashboard's promo list: the member taps a promo and its details come from the backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PromoScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aTappedPromoShowsItsDetails() {
        memberInGraph("081300008001")
        val list = Robolectric.buildActivity(PromoListActivity::class.java).setup().get()
        val promos = list.findViewById<RecyclerView>(R.id.promo_list_rv)
        val row = AppBackend.await { promos.layout(0, 0, 1080, 1920); promos.findViewHolderForAdapterPosition(0)?.itemView }
        row.findViewById<View>(R.id.voucher_container).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(PromoDetailActivity::class.java.name, opened.component?.className)
        assertEquals("PROMO-001", opened.getStringExtra("promoId"))

        val detail = Robolectric.buildActivity(PromoDetailActivity::class.java, opened).setup().get()
        val title = detail.findViewById<TextView>(R.id.tv_promo_title)
        AppBackend.await { title.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("HEMAT10", title.text.toString())
        assertEquals("Minimal transaksi Rp 100.000", detail.findViewById<TextView>(R.id.tv_promo_amount).text.toString())
    }
}
