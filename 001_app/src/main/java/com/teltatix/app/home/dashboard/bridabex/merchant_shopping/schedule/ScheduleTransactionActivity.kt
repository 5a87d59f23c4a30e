/*
 * Lets the user set a shopping schedule date for a supplier, whose name and address arrive as
 * intent extras. onCreate wires the supplier detail link, the date picker row and three buttons to
 * listener objects. Each onResume refreshes the holiday list from remote config into holidayDates.
 * When showDatePicker runs, it turns that list and a maximum date into a range limiter for the
 * material date picker, and the chosen date goes to a ProvinceLoadCallback built with today's
 * calendar.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.schedule

import android.os.Bundle
import android.os.Parcel
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.auth.changenumber.otp.SpinnerDialogClickListener
import com.teltatix.app.network.model.response.HolidayList
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import scheduling.BaseMvpActivity
import scheduling.KycMerchantModuleView
import scheduling.ProvinceLoadCallback
import scheduling.ScheduleDateRangeLimiter
import scheduling.ScheduleTransactionView
import scheduling.SupplierDetailClickListener
import navigation.KycRouter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ScheduleTransactionActivity : BaseMvpActivity<KycMerchantModuleView>(), ScheduleTransactionView  {

    lateinit var selectedDate: Date

    private var holidayDates: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_transaction)
        setToolbarTitle("Jadwal Belanja")
        showToolbarBackButton(true)
        presenter = KycMerchantModuleView(apiService, this)


        val name = intent.getStringExtra("supplierName")
        val address = intent.getStringExtra("supplierAddress")

        // These lookups only work after setContentView has run. Name and address may be null when
        // the extras are missing.
        findViewById<AppCompatTextView>(R.id.tv_detail_supplier).setOnClickListener(SupplierDetailClickListener(
            name, address, this))

        findViewById<LinearLayout>(R.id.ll_date_Picker).setOnClickListener(com.teltatix.app.home.cart.ordering.final_cart.FinalCartClickListener(1,this))
        findViewById<AppCompatButton>(R.id.button_pick_tomorrow).setOnClickListener(clicklisteners.ButtonClickListener(2,this))
        // The another-date button and the save button both get the number 3, each with a different
        // listener class.
        findViewById<AppCompatButton>(R.id.button_pick_another_date).setOnClickListener(clickactions.ViewClickListener(3,this))
        findViewById<AppCompatButton>(R.id.button_save_date).setOnClickListener(SpinnerDialogClickListener(3,this))

        findViewById<AppCompatTextView>(R.id.tv_name_of_the_shop).text = name

    }


    fun showDatePicker() {
        // The holidays are copied into a fresh list, so the limiter gets its own list. If remote
        // config has not answered yet, the list is empty or still holds the previous holidays.
        val notDatesToDisable = ArrayList<String>()
        if(holidayDates.isNotEmpty()){
            notDatesToDisable.addAll(holidayDates)
        }

        // Without a maximum from the intent, dates up to 11 days ahead can be picked
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE,11)
        var maximumDate = calendar.time
        if(intent.hasExtra("maximumScheduleDate")){
            val maximumStringDate = intent.getStringExtra("maximumScheduleDate")
            // The extra must match this pattern, with an RFC 822 offset such as +0700 after the
            // milliseconds, or parse throws ParseException.
            maximumDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",Locale.getDefault()).parse(maximumStringDate!!)
            val compareMaximumAndToday = maximumDate.compareTo(Calendar.getInstance().time)
            // A maximum earlier than the current moment stops here with an error and no picker is
            // shown. A maximum that falls later today still passes.
            if(compareMaximumAndToday < 0){
                showErrorMessage("Maximum scheduled date can not be in past")
                return
            }
        }
        val today = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog()
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1)
        val dateRangeBundle = ScheduleDateRangeLimiter(
            Parcel.obtain(), maximumDate, notDatesToDisable)
        datePickerDialog.setDateRangeLimiter(dateRangeBundle)
        datePickerDialog.setOnDateSetListener(ProvinceLoadCallback(today, this))

        datePickerDialog.show(supportFragmentManager, "Datepickerdialog")
    }

    override fun onOrderClicked(){
        getEventTracker().trackEvent("click_PesanBarang_button")
        startActivity(KycRouter.newIntent(this))
    }
    override fun onResume() {
        super.onResume()

        // holidayDates changes only inside this callback, so a picker opened before the callback
        // runs uses the older holidays. A null parse result keeps the current list, and a null
        // holidays field becomes an empty list.
        getRemoteConfig().fetch { updated ->
            getRemoteConfig().holidayListJson

            val holiday = json.JsonParser().fromJson(HolidayList::class.java, getRemoteConfig().holidayListJson) as HolidayList?
            if(holiday != null) {
                this.holidayDates = holiday?.holidays ?: ArrayList()
            }
        }
    }

}
