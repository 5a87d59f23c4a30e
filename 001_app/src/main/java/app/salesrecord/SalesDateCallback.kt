/*
 * Stores a picked timestamp, read as epoch milliseconds, as the sales record activity's selected
 * date.
 */
package app.salesrecord

import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import java.util.Date

class SalesDateCallback(private val activity: SalesRecordActivity) : Function1<Long, Unit> {
    override fun invoke(timestamp: Long) {
        activity.selectedDate = Date(timestamp)
    }
}
