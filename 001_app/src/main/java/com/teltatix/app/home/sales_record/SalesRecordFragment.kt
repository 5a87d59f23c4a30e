/*
 * Shows a merchant's completed sales transactions for a chosen date filter, along with the sell,
 * profit and buy totals that come back with them. Every filter chip, the calendar icon, the date
 * range picker and swipe-to-refresh end in selectDateFilter, which restyles the chips, works out
 * the dates and calls loadTransactions to send the request through the presenter.
 * showTransactionRecords, the SalesRecordView callback, fills the list and totals. The presenter
 * lives from onAttach to onDetach, and the adapter from onViewCreated to onDestroyView. Tapping a
 * row opens the detail screen with that row's id.
 */
package com.teltatix.app.home.sales_record

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.teltatix.app.R
import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity
import com.teltatix.app.network.model.response.TransactionRecordsResponse
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import app.clicklisteners.ToggleNavClickListener
import app.clicklisteners.TooltipNavClickListener
import app.salesrecord.ui.SalesRecordPresenter
import app.salesrecord.ui.SalesRecordView
import app.transactionrecords.TransactionRecordsAdapter
import utils.PriceFormatter
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class SalesRecordFragment :
    Hilt_SalesRecordFragment<SalesRecordPresenter>(),
    SalesRecordView,
    TransactionRecordsAdapter.OnTransactionClickListener {

    /**
     * Set by the today, last-seven and last-thirty filters, and set to now by the all filter; the
     * date range filter reads selectedDateRange instead and leaves these as they were.
     */
    var startDate: Date
    var endDate: Date

    /**
     * Local-time start and end of the last range confirmed in the picker; while null, the picker
     * opens on today and the range filter loads with both bounds null.
     */
    var selectedDateRange: Pair<Date, Date>? = null

    /**
     * Read from preferences in onViewCreated, so loadTransactions must not run before then or this
     * lateinit access throws.
     */
    private lateinit var merchantId: String

    /**
     * Holds the index last passed to selectDateFilter; it stays 0 until the first call.
     */
    var selectedFilter = 0
    private var adapter : TransactionRecordsAdapter? = null

    /**
     * Each of these getters runs findViewById on every access, and requireView throws outside the
     * view's lifetime, so use them only between onCreateView and onDestroyView.
     */
    private val fl_create_a_note: View get() = requireView().findViewById(R.id.fl_create_a_note)
    private val btn_create_note_sales_trx: View get() = requireView().findViewById(R.id.btn_create_note_sales_trx)
    private val iv_calendar: View get() = requireView().findViewById(R.id.iv_calendar)
    private val cl_date_range_filter: View get() = requireView().findViewById(R.id.cl_date_range_filter)
    private val ll_empty_notes_trx_list: View get() = requireView().findViewById(R.id.ll_empty_notes_trx_list)
    private val iv_date_range_filter_right_drawable: ImageView get() = requireView().findViewById(R.id.iv_date_range_filter_right_drawable)
    private val tv_date_range_filter_text: TextView get() = requireView().findViewById(R.id.tv_date_range_filter_text)
    private val tv_all_filter: TextView get() = requireView().findViewById(R.id.tv_all_filter)
    private val tv_today_filter: TextView get() = requireView().findViewById(R.id.tv_today_filter)
    private val tv_this_week_filter: TextView get() = requireView().findViewById(R.id.tv_this_week_filter)
    private val tv_this_month_filter: TextView get() = requireView().findViewById(R.id.tv_this_month_filter)
    private val tv_total_sales_trx: TextView get() = requireView().findViewById(R.id.tv_total_sales_trx)
    private val tv_your_advantage: TextView get() = requireView().findViewById(R.id.tv_your_advantage)
    private val tv_total_capital: TextView get() = requireView().findViewById(R.id.tv_total_capital)
    private val swipe_to_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_to_refresh_layout)
    private val rv_trx_records_list: RecyclerView get() = requireView().findViewById(R.id.rv_trx_records_list)

    companion object {
        // Filter values; 0 is never a valid filter
        const val ALL_FILTER = 1
        const val TODAY_FILTER = 2
        const val LAST_SEVEN_DAYS_FILTER = 3
        const val LAST_THIRTY_DAYS_FILTER = 4
        const val DATE_RANGE_FILTER = 5
        // Hides the date range chip and falls back to the "all" filter
        const val DATE_RANGE_PICKER_FILTER = 6

        const val DEFAULT_FILTER = ALL_FILTER

        // Offset of the default time zone from UTC, in milliseconds
        fun getTimeZoneOffset(): Long {
            // Uses the offset in effect at the current moment, daylight saving included; a zone at
            // UTC+7 gives 25,200,000, and zones west of UTC give a negative value.
            val cal = Calendar.getInstance()
            val time = cal.time
            val tz = cal.timeZone
            return tz.getOffset(time.time).toLong()
        }
    }

    init {
        // Both start as the moment of construction until a filter replaces them.
        startDate = Calendar.getInstance().time
        endDate = Calendar.getInstance().time
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here so it exists before onViewCreated triggers the first load; after onDetach
        // clears it, the safe call in loadTransactions skips the request.
        presenter = SalesRecordPresenter(repository, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sales_record, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so the next onViewCreated builds a fresh adapter.
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the selectDateFilter call at the end of this method, which reads
        // merchantId.
        merchantId = preferences.getLoginMerchantId()

        adapter = TransactionRecordsAdapter(requireContext(), this)
        fl_create_a_note.setOnClickListener(TooltipNavClickListener(1, this@SalesRecordFragment))
        btn_create_note_sales_trx.setOnClickListener(ToggleNavClickListener(1, this@SalesRecordFragment))
        iv_calendar.setOnClickListener {
            // Highlights the range chip without opening the picker; if no range has been picked
            // yet, it loads with both dates null.
            selectDateFilter(DATE_RANGE_FILTER)
        }
        iv_date_range_filter_right_drawable.setOnClickListener {
            val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setSelection(
                    if(selectedDateRange == null) {
                        Pair(Calendar.getInstance().timeInMillis, Calendar.getInstance().timeInMillis)
                    } else {
                        Pair(selectedDateRange!!.first.time + getTimeZoneOffset(), selectedDateRange!!.second.time + getTimeZoneOffset())
                    }
                )
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .build()

            // Reverses the earlier shift: with an offset of 25,200,000, a picked day's UTC
            // midnight minus seven hours is that day's local midnight.
            dateRangePicker.addOnPositiveButtonClickListener { selection ->
                val range = Pair(
                    Date(selection.first - getTimeZoneOffset()),
                    Date(selection.second - getTimeZoneOffset())
                )

                selectedDateRange = range
                tv_date_range_filter_text.text = String.format(
                    getString(R.string.format_date_range),
                    PriceFormatter.formatDate("dd MMM yyyy", selectedDateRange!!.first),
                    PriceFormatter.formatDate("dd MMM yyyy", selectedDateRange!!.second)
                )
                // Runs after the label is set, so the chip shows the new range when it is
                // highlighted and the request goes out.
                selectDateFilter(DATE_RANGE_FILTER)
            }
            dateRangePicker.show(parentFragmentManager, dateRangePicker.toString())
        }
        tv_all_filter.setOnClickListener {
            selectDateFilter(ALL_FILTER)
        }
        tv_today_filter.setOnClickListener {
            selectDateFilter(TODAY_FILTER)
        }
        tv_this_week_filter.setOnClickListener {
            selectDateFilter(LAST_SEVEN_DAYS_FILTER)
        }
        tv_this_month_filter.setOnClickListener {
            selectDateFilter(LAST_THIRTY_DAYS_FILTER)
        }
        // Tapping the range chip itself clears it: the chip is hidden and the screen falls back to
        // the all filter.
        cl_date_range_filter.setOnClickListener {
            selectDateFilter(DATE_RANGE_PICKER_FILTER)
        }
        swipe_to_refresh_layout.setOnRefreshListener {
            // The spinner stops at once rather than when data arrives, and a refresh always
            // returns to the default filter, dropping the current one.
            swipe_to_refresh_layout.isRefreshing = false
            selectDateFilter(DEFAULT_FILTER)

        }

        selectDateFilter(DEFAULT_FILTER)
    }

    override fun showTransactionRecords(transactionRecordsResponse: TransactionRecordsResponse) {
        val transactionrecords = transactionRecordsResponse.data
        // A null list counts as 0, which shows the empty notice and hides the list and the note
        // button.
        val transactionrecordsSize = transactionrecords?.size ?: 0

        rv_trx_records_list.visibility = if (transactionrecordsSize > 0) View.VISIBLE else View.GONE
        fl_create_a_note.visibility = if (transactionrecordsSize > 0) View.VISIBLE else View.GONE
        ll_empty_notes_trx_list.visibility =  if (transactionrecordsSize == 0) View.VISIBLE else View.GONE
        // Null data leaves the adapter's previous items in place while the list is hidden.
        if(transactionrecords != null) adapter?.items = transactionrecords
        // The adapter is attached here, on each response, rather than in onViewCreated.
        rv_trx_records_list.adapter = adapter
        // With no metadata, the three totals keep their previous text.
        if(transactionRecordsResponse.metadata != null){
            val metadata = transactionRecordsResponse.metadata
            tv_total_sales_trx.text = metadata?.totalSellAmount?.let { PriceFormatter.format(it) }
            tv_your_advantage.text = metadata?.totalProfit?.let { PriceFormatter.format(it) }
            val totalBuyAmount = metadata?.totalBuyAmount
            // The label is drawn in black and the amount in bold dark_500; each span starts at the
            // length before its append, so it covers just that piece. SpannedString freezes a
            // copy, and a null buy amount clears the text.
            tv_total_capital.text = if (totalBuyAmount != null) {
                val sales = SpannableStringBuilder().apply {
                    val labelStart = length
                    append("Total Modal:")
                    append(" ")
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                        labelStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val amountStart = length
                    append(PriceFormatter.format(totalBuyAmount))
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_500)),
                        amountStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), amountStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                SpannedString(sales)
            } else null

        }

    }

    override fun onItemClick(id: Int) {
        val intent = Intent(requireActivity(), TransactionRecordDetailActivity::class.java)
        // The detail screen is given the id under this key.
        intent.putExtra("TRX_RECORD_ID", id)
        startActivity(intent)
    }

    /**
     * Only the calendar day is sent, so the today filter sends the same date as start and end, and
     * a null date is passed as null with no bound. The request is page 0 with size 200, sorted
     * newest first, COMPLETED only.
     */
    fun loadTransactions(startDate: Date?, endDate: Date?) {
        val start = if (startDate != null) PriceFormatter.formatDate("yyyy-MM-dd", startDate) else null
        val end = if (endDate != null) PriceFormatter.formatDate("yyyy-MM-dd", endDate) else null

        presenter?.getTransactionRecords(0, 200, "transactionDate,desc", "COMPLETED", merchantId, start, end)
    }

    fun selectDateFilter(index: Int) {
        selectedFilter = index

        // Every chip is reset to grey first so that only the chosen one ends highlighted.
        tv_all_filter.setBackgroundResource(R.drawable.shape_rounded_grey_at_outer)
        tv_today_filter.setBackgroundResource(R.drawable.shape_rounded_grey_at_outer)
        tv_this_week_filter.setBackgroundResource(R.drawable.shape_rounded_grey_at_outer)
        tv_this_month_filter.setBackgroundResource(R.drawable.shape_rounded_grey_at_outer)
        cl_date_range_filter.setBackgroundResource(R.drawable.shape_rounded_grey_at_outer)

        tv_date_range_filter_text.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_300))
        iv_date_range_filter_right_drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_300))

        tv_all_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_300))
        tv_this_week_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_300))
        tv_this_month_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_300))
        tv_today_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_300))

        when (index) {
            TODAY_FILTER  -> {
                startDate = Calendar.getInstance().time
                endDate = Calendar.getInstance().time
                tv_today_filter.setBackgroundResource(R.drawable.shape_rounded_blue_at_outer)
                tv_today_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                loadTransactions(startDate, endDate)
            }
            LAST_SEVEN_DAYS_FILTER -> {
                val calendar = Calendar.getInstance()
                // Going back 6 days and counting today gives seven calendar days; on the 10th, the
                // range is the 4th to the 10th.
                calendar.add(Calendar.DAY_OF_YEAR, -6)
                startDate = calendar.time
                endDate = Calendar.getInstance().time
                tv_this_week_filter.setBackgroundResource(R.drawable.shape_rounded_blue_at_outer)
                tv_this_week_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                loadTransactions(startDate, endDate)
            }
            LAST_THIRTY_DAYS_FILTER -> {
                val calendar = Calendar.getInstance()
                // Going back 29 days and counting today gives thirty calendar days; on the 30th,
                // the range starts on the 1st.
                calendar.add(Calendar.DAY_OF_YEAR, -29)
                startDate = calendar.time
                endDate = Calendar.getInstance().time
                tv_this_month_filter.setBackgroundResource(R.drawable.shape_rounded_blue_at_outer)
                tv_this_month_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                loadTransactions(startDate, endDate)
            }
            DATE_RANGE_FILTER -> {
                // Made visible because DATE_RANGE_PICKER_FILTER may have hidden the chip earlier.
                cl_date_range_filter.visibility = View.VISIBLE
                cl_date_range_filter.setBackgroundResource(R.drawable.shape_rounded_blue_at_outer)
                tv_date_range_filter_text.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                iv_date_range_filter_right_drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))

                loadTransactions(selectedDateRange?.first, selectedDateRange?.second)
            }
            DATE_RANGE_PICKER_FILTER -> {
                cl_date_range_filter.visibility = View.GONE
                // The recursive call resets the chips again and overwrites selectedFilter with
                // ALL_FILTER.
                selectDateFilter(ALL_FILTER)
            }
            ALL_FILTER -> {
                startDate = Calendar.getInstance().time
                endDate = Calendar.getInstance().time
                tv_all_filter.setBackgroundResource(R.drawable.shape_rounded_blue_at_outer)
                tv_all_filter.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                // The dates are updated, but the request is sent with no bounds.
                loadTransactions(null, null)
            } else -> {
                if (index == 0) throw NullPointerException()
                }
        }
    }

}
