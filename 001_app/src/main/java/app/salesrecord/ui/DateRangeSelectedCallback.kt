/*
 * Applies a picked date range, given as two epoch-millisecond values, to the sales record
 * fragment. It stores start, end and their pair, writes both as "d MMM yyyy" text into the filter
 * label, then selects date filter 5.
 */
package app.salesrecord.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import utils.PriceFormatter
import com.teltatix.app.R
import com.teltatix.app.home.sales_record.SalesRecordFragment
import java.util.Date

internal class DateRangeSelectedCallback(private val fragment: SalesRecordFragment) :
    (Pair<Long, Long>) -> Unit {

    override fun invoke(range: Pair<Long, Long>) {
        // Both ends must be non-null, because !! throws NullPointerException on null.
        fragment.startDate = Date(range.first!!)
        fragment.endDate = Date(range.second!!)

        // The pair reads the fields just set, so it must come after both assignments.
        fragment.selectedDateRange = Pair(fragment.startDate, fragment.endDate)

        val startDate =
            PriceFormatter.formatDate("d MMM yyyy", fragment.startDate)
        val endDate = PriceFormatter.formatDate("d MMM yyyy", fragment.endDate)

        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_date_range_filter_text).text =
            "$startDate - $endDate"

        fragment.selectDateFilter(5)
    }
}
