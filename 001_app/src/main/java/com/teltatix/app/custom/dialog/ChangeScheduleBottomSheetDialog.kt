/*
 * A Hilt-injected bottom-sheet fragment that lets the user pick a new schedule day on a
 * CalendarView. newInstance stores the holidays, the texts and a yyyy-MM-dd schedule date in
 * arguments, and onViewCreated reads them back under the same keys. The chosen day is held in a
 * shared Ref.ObjectRef: it starts at the parsed schedule date, each calendar tap overwrites it,
 * and the submit button's listener receives it. submitSelectedDate reports the held date to the
 * host activity's DateSelectListener and then dismisses. That listener exists only between
 * onAttach and onDetach.
 */
package com.teltatix.app.custom.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.OnDateSelectedListener
import app.dialog.ChangeScheduleConfirmClickListener
import app.dialog.ChangeScheduleDateClickListener
import app.dialog.InvoiceGuideClickListener
import app.dialog.KycMultiClickListener
import com.teltatix.app.R
import com.teltatix.app.custom.calendar.CalendarView
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ChangeScheduleBottomSheetDialog : Hilt_ChangeScheduleBottomSheetDialog() {
    /**
     * Set only when the host context implements DateSelectListener; otherwise choices are never
     * reported.
     */
    private var dateSelectListener: DateSelectListener? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        const val DEFAULT_RESULT = 0

        // If no day is held, nothing is reported, but the dialog is still dismissed.
        @JvmStatic fun submitSelectedDate(dateSelected: Ref.ObjectRef<Date?>,
                               dialog: ChangeScheduleBottomSheetDialog) {
            dateSelected.element?.let {
                dialog.dateSelectListener?.onDateSelected(it)
            }
            dialog.dismiss()
        }

        @JvmStatic fun closeDialog(dialog: ChangeScheduleBottomSheetDialog) {
            dialog.dismiss()
        }

        @JvmStatic fun cancelDialog(dialog: ChangeScheduleBottomSheetDialog) {
            dialog.dismiss()
        }

        /** The picker over [holidays] (yyyy-MM-dd days it greys out), starting at [scheduleDate]. */
        fun newInstance(
            holidays: ArrayList<String>, requestCode: Int, scheduleDate: String?, title: String?,
            wording: String?, negativeTitle: String?, positiveTitle: String?
        ) = ChangeScheduleBottomSheetDialog().apply {
            // These keys must match the ones onViewCreated reads.
            arguments = Bundle().apply {
                putStringArrayList("holidays", holidays)
                putInt("reqCode", requestCode)
                putString("schedule_date", scheduleDate)
                putString("title", title)
                putString("wording", wording)
                putString("buttonTitleNegative", negativeTitle)
                putString("buttonTitlePositive", positiveTitle)
            }
        }
    }

    /**
     * Hides the question block once an animation ends; this needs the fragment's view to exist, or
     * the cast on the looked-up view fails.
     */
    class HideQuestionListener constructor(private val dialog: ChangeScheduleBottomSheetDialog) :
            AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            (dialog.findCachedDialogView(R.id.ll_question) as ConstraintLayout).visibility = View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DateSelectListener) {
            dateSelectListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_change_schedule, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        dateSelectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null; it is passed as is to the positive button's listener.
        val holidays: ArrayList<String>? = arguments?.getStringArrayList("holidays")
        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val negativeTitle = arguments?.getString("buttonTitleNegative")
        val positiveTitle = arguments?.getString("buttonTitlePositive")
        // A missing date becomes an empty string, which makes parse throw ParseException and
        // leaves defaultDate null.
        val scheduleDate = arguments?.getString("schedule_date")?: ""

        val style = SimpleDateFormat("yyyy-MM-dd")
        var defaultDate: Date? = null
        try {
            // SimpleDateFormat is lenient by default, so out-of-range month or day fields roll
            // over instead of failing.
            defaultDate = style.parse(scheduleDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        (findCachedDialogView(R.id.title_tv) as AppCompatTextView).text = title
        (findCachedDialogView(R.id.wording_tv) as AppCompatTextView).text = wording
        (findCachedDialogView(R.id.negative_btn) as AppCompatButton).text = negativeTitle
        (findCachedDialogView(R.id.positive_btn) as AppCompatButton).text = positiveTitle

        (findCachedDialogView(R.id.negative_btn) as AppCompatButton).setOnClickListener(
                KycMultiClickListener(0, this))
        (findCachedDialogView(R.id.positive_btn) as AppCompatButton).setOnClickListener(
                ChangeScheduleDateClickListener(this, holidays, defaultDate, view))

        // CHANGE SCHEDULE
        var dateSelected = Ref.ObjectRef<Date?>()
        // Submitting without a tap reports the scheduled date; if that failed to parse, submit
        // only dismisses.
        dateSelected.element = defaultDate
        (findCachedDialogView(R.id.calendar_view) as CalendarView).setListener(object: OnDateSelectedListener{
            override fun onDateSelected(dayClicked: Date) {
                // Only the last tap is kept.
                dateSelected.element = dayClicked
            }
        })

        (findCachedDialogView(R.id.close_button) as Button).setOnClickListener(
                InvoiceGuideClickListener(this, DEFAULT_RESULT))

        (findCachedDialogView(R.id.submit_button) as Button).setOnClickListener(
                ChangeScheduleConfirmClickListener(dateSelected, this))
    }

    /**
     * Looks in the fragment's view, so before onCreateView or after the view is gone, an id that
     * is not already cached gives null.
     */
    fun findCachedDialogView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }


    /**
     * Implemented by the host activity to receive the submitted day.
     */
    interface DateSelectListener {
        fun onDateSelected(date: Date)
    }
}
