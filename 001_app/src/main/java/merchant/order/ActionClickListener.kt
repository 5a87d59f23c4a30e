/*
 * Handles save clicks for two ordering screens, chosen by the action code. Code 0 merges the
 * manual rows of AddManualMerchantItemActivity's adapter into the shared SelectedOrderItems list
 * and opens the cart. Any other code builds a ScheduleRequest from ScheduleTransactionActivity's
 * intent, preferences and date, and submits it through that activity's presenter. The host must
 * match the activity type for its code, or the cast throws.
 */
package merchant.order

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cart.ordering.SelectedOrderItems
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.SchedulledSubmitErrorHandler
import app.network.callback.SchedulledSubmitSuccessHandler
import app.schedule2.ScheduleSubmitCallback
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.stilib.data.model.request.ScheduleRequest
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import java.text.SimpleDateFormat
import java.util.Locale

class ActionClickListener(private val host: AppCompatActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = host as AddManualMerchantItemActivity
                // Entries without a skuId are dropped before the adapter rows are appended. filter
                // builds a new list, so SelectedOrderItems changes only at the assignment below.
                val cartItems = SelectedOrderItems.selectedItems.filter { it.skuId != null } as MutableList<TransactionRecordItemRequest>
                // Each row becomes one item with a single unit carrying its prices and quantity.
                // The quantity is converted to Double for finalQty and stays null when the row's
                // quantity is null.
                activity.adapter.items.forEach { item ->
                    val units = ArrayList<TransactionUnitQuantity>()
                    units.add(
                        TransactionUnitQuantity(
                            sellPrice = item.sellPrice,
                            buyPrice = item.buyPrice,
                            quantity = item.requestQty
                        )
                    )

                    cartItems.add(
                        TransactionRecordItemRequest(
                            name = item.name,
                            finalQty = item.requestQty?.toDouble(),
                            buyPrice = item.buyPrice,
                            sellPrice = item.sellPrice,
                            listed = false,
                            units = units
                        )
                    )
                }

                SelectedOrderItems.selectedItems = cartItems

                val intent = Intent(activity, MerchantAddToCartActivity::class.java).apply {
                    putExtra("FROM_ACTIVITY","AddManualMerchantItemActivity")
                }
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val activity = host as ScheduleTransactionActivity
                activity.eventTracker.trackAction("click_simpanJadwalBelanja_button", "Save Shopping Date")
                // A missing extra yields the default 0, which takeIf turns into null, so 0 is
                // never sent as an id.
                val scheduleId = activity.intent.getIntExtra("scheduleId", 0).takeIf { it != 0 }
                // An explicit intent extra takes precedence; the stored preference is read only
                // when the extra is absent, and it defaults to false.
                val isBridaBex = when {
                    activity.intent.hasExtra("isBridaBexUser") -> activity.intent.getBooleanExtra("isBridaBexUser", false)
                    else -> activity.preferences.preferences.getBoolean("isBridaBexUser", false)
                }
                val userType = if (isBridaBex) "AWAN_TEMPO" else "NON_AWAN_TEMPO"
                // The date is null when none is selected; otherwise it is formatted as
                // year-month-day.
                val date = activity.selectedDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale("id")).format(it) }
                val request = ScheduleRequest(date, scheduleId, userType)
                // With no presenter, nothing is shown or sent. Otherwise progress is shown before
                // the request, and both outcomes go to one ScheduleSubmitCallback.
                activity.presenter?.let { presenter ->
                    presenter.view.showProgress()
                    val disposables = presenter.disposables
                    val repository = presenter.repository
                    val callback = ScheduleSubmitCallback(presenter)
                    disposables.add(
                        repository.service.createSchedule(request).ioToMainThread()
                            .subscribeWithCallbacks(
                                SchedulledSubmitSuccessHandler(callback),
                                SchedulledSubmitErrorHandler(callback)
                            )
                    )
                }
            }
        }
    }
}
