/*
 * Opens SalesRecordActivity after logging the click to both the online order tracker and the
 * fragment's event tracking.
 */
package app.home.handlers

import android.content.Intent
import android.os.Parcelable
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import app.orders.OnlineOrderTracker

class SalesRecordClickAction(private val fragment: DashboardFragment) : Function0<kotlin.Unit> {
 override fun invoke() {
 fragment.onlineOrderTracker().trackOnlineOrder("click_transaksi_sekarang")
 fragment.trackEvent("Clicked Catat Sekarang", "", "home_dashboard")
 val context = fragment.requireContext()
 val intent = Intent(context, SalesRecordActivity::class.java)
 // The MERCHANT_DATA key is present but holds an explicit null Parcelable.
 intent.putExtra("MERCHANT_DATA", null as Parcelable?)
 // CLEAR_TOP removes any activities stacked above an existing instance of this screen in the task.
 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
 fragment.startActivity(intent)
 }
}
