/*
 * Shows the KYC personal-data form as a single list and saves each edit through the presenter. On
 * every resume it asks the presenter's API service for the sections. The callback then reaches
 * onSectionsLoaded, which flattens all fields into dataFieldMergeList, the list the adapter
 * displays. Edits from the adapter and from the picker dialogs are routed through the presenter's
 * view, cast to DistrictLoadCallback, into updateField. Each save then hands the whole list and
 * the current mode to saveFields. Photo fields open a camera route after a CAMERA permission
 * request that uses code 11.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.personaldata

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.dialog.SpinnerDatePickerDialog
import com.teltatix.app.home.account.referral.onboarding.OnboardingClickListener
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.module.adapter.KycBridaBexAdapter
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.FieldKyc
import com.teltatix.app.network.model.SectionKyc
import com.teltatix.app.custom.dialog.ListPickerDialog.ListPickerListener.ListPickerItemListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TreeMap
import kycpersonaldata.DialogClickListener
import kycpersonaldata.DistrictLoadCallback
import kycpersonaldata.KycBridaBexPersonalDataPresenter
import kycpersonaldata.KycPersonalDataCallback
import kycpersonaldata.PresenterActivity
import router.KycRouter
import views.ViewRecycledListener

@AndroidEntryPoint
class KycBridaBexPersonalDataActivity : PresenterActivity<KycBridaBexPersonalDataPresenter?>(),
    DistrictLoadCallback, KycBridaBexAdapter.KycAdapterListener, SpinnerDatePickerDialog.DatePickerListener,
    ListPickerItemListener {

    /**
     * Keeps the photo type from onRouteSelected so the same route can be opened after the
     * permission result arrives.
     */
    var routeParam: String = ""
    /**
     * The adapter holds this same list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged refreshes the screen. Every index passed to the edit callbacks is a
     * position in this list.
     */
    lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    var adapter: KycBridaBexAdapter? = null
    /**
     * onCreate always overwrites this value, with "" when the intent has no "mode" extra, and then
     * none of the mode "2" checks can match.
     */
    var mode: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built before onResume, which needs it to start loading.
        presenter = KycBridaBexPersonalDataPresenter(apiService, preferences, this)

        setContentView(R.layout.activity_merchant_module_kyc)
        showToolbarBackButton(true)
        val intent = intent
        setToolbarTitle(intent.getStringExtra("title") ?: "")
        mode = intent.getStringExtra("mode") ?: ""
        dataFieldMergeList = ArrayList<FieldKyc>()
        val statusDocument = preferences.preferences.getString("statusDocument", "")
        // When statusDocument is null the list gets no adapter, and every later adapter?. call
        // does nothing.
        adapter = if (statusDocument != null) KycBridaBexAdapter(
            this,
            dataFieldMergeList,
            this,
            statusDocument
        ) else null
        (findViewById<View>(R.id.listModuleKyc) as ListView)!!.adapter = adapter
        (findViewById<View>(R.id.listModuleKyc) as ListView)!!.setRecyclerListener(
            ViewRecycledListener()
        )
        (findViewById<View>(R.id.buttonSubmitKyc) as AppCompatButton).setOnClickListener(
            OnboardingClickListener(
                this,
                1
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching releases the presenter's link to this screen, and the adapter reference is
        // cleared with it.
        if (presenter != null) {
            presenter!!.detach()
        }
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        if (presenter != null) {
            // The "lastAppWithMinKyc" extra, false when absent, is passed to
            // getKycPersonalDataList to choose which list to fetch.
            val isFull = intent.getBooleanExtra("lastAppWithMinKyc", false)
            presenter!!.view!!.showLoading()
            val callback =
                KycPersonalDataCallback(presenter!!)
            // The load runs on every resume, so coming back from the camera screen reloads the
            // list and picks up new photo flags. The disposable is added to the presenter's
            // disposables.
            val disposable = presenter!!.getApiService().getKycPersonalDataList(isFull, callback)
            presenter!!.disposables.add(disposable)
        }
    }

    override fun onSectionsLoaded(sections: List<SectionKyc>) {
        // The list is cleared first so that a reload replaces the fields instead of appending
        // duplicates.
        dataFieldMergeList.clear()
        for (section in sections) {
            // Sections whose field list is null add nothing.
            if (section.getFields() != null) {
                for (field in section.getFields()) {
                    // Only fields whose index equals DEFAULT_INDEX (0) take the section title;
                    // every other field keeps whatever section it already had.
                    if (field.getIndex() == DEFAULT_INDEX) field.setSection(section.getTitle())
                    dataFieldMergeList.add(field)
                }
            }
        }
        // The photo status for each of the two photo fields is copied from preferences. A field's
        // answer becomes "done" only when its flag is true, otherwise the loaded answer stays.
        for (field in dataFieldMergeList) {
            when (field.getName()) {
                "ktpPhoto" -> {
                    field.setStatusFotoKtp(preferences.isStatusSubmitFoto)
                    if(preferences.isStatusSubmitFoto)
                    field.setAnswer("done")
                }
                "selfieKtpPhoto" -> {
                    field.setStatusFotoSelfie(preferences.isStatusSubmitFotoSelfie)
                    if(preferences.isStatusSubmitFotoSelfie)
                        field.setAnswer("done")
                }
            }
        }
        adapter?.notifyDataSetChanged()

        // In mode "2" only the photo fields are shown; submit is enabled once they are done
        if(mode.equals("2")&&dataFieldMergeList.size==2&&preferences.isStatusSubmitFoto&&preferences.isStatusSubmitFotoSelfie)
        setSubmitEnabled(true)
        // Example: in mode "2" a list with just one field, with only isStatusSubmitFoto true,
        // enables submit. A list of three fields enables nothing. Neither check ever disables the
        // button.
        if(mode.equals("2")&&dataFieldMergeList.size==1&&(preferences.isStatusSubmitFoto|| preferences.isStatusSubmitFotoSelfie))
            setSubmitEnabled(true)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        (findViewById<View>(R.id.buttonSubmitKyc) as AppCompatButton).isEnabled = enabled
    }

    override fun requestCameraAccess() {
        // Request code 11 is the one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            11
        )
    }

    override fun showListPicker(
        map: Map<String, String>,
        title: String,
        index: Int,
        name: String
    ) {
        // The TreeMap sorts entries by key, so the keys and values arrays line up index by index.
        // For example, {"b":"Two","a":"One"} gives keys [a, b] and values [One, Two].
        val treeMap: TreeMap<String, String> = TreeMap<String, String>(
            map
        )
        val keyArray = treeMap.keys.toTypedArray()
        val list_picker_dialog_fragment: ListPickerDialog = ListPickerDialog.newInstance(
            title,
            treeMap.values.toTypedArray(),
            keyArray,
            name,
            index
        )
        list_picker_dialog_fragment.show(supportFragmentManager, "")
    }

    override fun showDatePicker(title: String, index: Int, name: String) {
        presenter!!.let {
            // The presenter's day, month and year must already be set, because !! throws on null.
            // The two bounds are timestamps 65 and 21 years before now.
            val picker: SpinnerDatePickerDialog = SpinnerDatePickerDialog.newInstance(
                title,
                index,
                it.day!!,
                it.month!!,
                it.year!!,
                getDateCal(65),
                getDateCal(21)
            )
            picker.showDialog(supportFragmentManager)
        }
    }

    private fun getDateCal(value: Int): Long {
        // Only the year changes; month, day and time stay. With lenient Calendar, 29 February in a
        // non-leap target year rolls over to 1 March.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - value
        return calendar.timeInMillis
    }

    override fun onPhotoStatus(name: String?) {
    }

    override fun onError(index: Int, value: String?, tagValue: String?, pickerTitle: String?, name: String) {
    }

    override fun onDateSelected(index: Int, data: String) {
      // The date is written into the field and the list is redrawn. Saving is left to
      // onItemSelect, which calls this method and then saves.
      updateField(data,index, dataFieldMergeList!!.get(index).getName())
      adapter?.notifyDataSetChanged()
    }

    override fun onDismiss(index: Int, title: String) {}

    override fun onCancel(index: Int, name: String) {}

    override fun onCameraPermissionDenied() {
        showAlertDialog(
            this,
            message = getString(R.string.message_force_permission),
            positiveText = getString(R.string.allow),
            listener = DialogClickListener(this),
            item_id = 41
        )
    }

    override fun onItemSelect(
        year: Int,
        month: Int,
        day: Int,
        date: String,
        index: Int?
    ) {
        // A null index counts as -1, so neither the update nor the save happens.
        if ((index?:-1) != -1) {
            if (presenter != null) {
                (presenter!!.view as DistrictLoadCallback).onDateSelected( index!!, date)
            }
            presenter?.saveFields(mode,dataFieldMergeList)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    fun updateField(value: String?, index: Int, keyValue: String?) {
        // index must be a valid position in dataFieldMergeList. The stored key value is always the
        // field's own name.
        dataFieldMergeList!![index].setAnswer(value)
        dataFieldMergeList!![index].setKeyValue(keyValue)

    }

    override fun onTextChanged(index: Int, data :  String) {
        // Typed text is saved right away, but unlike the date and option paths the adapter is not
        // redrawn.
        updateField(data, index,dataFieldMergeList[index].getName())
        presenter?.saveFields(mode,dataFieldMergeList)
    }

    override fun onInputChanged(value: String, index: Int, name: String) {
        if (presenter != null) {
            (presenter!!.view as DistrictLoadCallback).onTextChanged(index, value)
        }
    }

    override fun onOptionSelected( value: String?,  tagValue: Int,keyValue: String?) {
        // tagValue is used as the list position of the field being answered.
        updateField(value,tagValue,dataFieldMergeList[tagValue].getName())
        adapter?.notifyDataSetChanged()
        presenter?.saveFields(mode,dataFieldMergeList)
    }

    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog?,
        value: String?,
        position: Int,
        index: Int,
        keyEntries: Array<String>,
        itemName: String,actionValue : Int,name:String?
    ) {
        // The dialog is closed before the option is applied. The save happens after the
        // presenter's view has updated the list.
        dialog!!.dismiss()
        if(presenter!=null) {
            val keyValue = keyEntries[index]
            (presenter!!.view as DistrictLoadCallback).onOptionSelected(value, actionValue,keyValue)
        }
        presenter?.saveFields(mode,dataFieldMergeList)
    }



    override fun onSavePersonalData() {
        // The event is tagged with "bridabex_onboarding" and reported as success before the
        // screen closes.
        val trackAdditionalOne1: MutableList<String> = ArrayList()
        trackAdditionalOne1.clear()
        trackAdditionalOne1.add("bridabex_onboarding")
        lateinit var  eventTrackerParameter : EventTrackerModel
        lateinit var  trackProperties : EventTrackerModel.Properties

        var apiEndPoint: String? = null
            // The event properties carry the login merchant id and the gaId from preferences.
            trackProperties = EventTrackerModel.Properties(preferences.loginMerchantId, null, preferences.gaId)
            apiEndPoint = "Clicked Save Personal Data"

        eventTrackerParameter = EventTrackerModel(
            apiEndPoint,
            trackAdditionalOne1,
            null,
            trackProperties,
            "success"
        )
        // Tracking happens before finish() so the event is recorded while the screen is still
        // open.
        eventTracker.track(eventTrackerParameter)
        finish()
    }

    override fun onRouteSelected(name: String,title:String,typePhoto:String?) {
        routeParam = typePhoto ?: ""
        // The field name and photo type "2" are saved before the permission check, so they are in
        // place on both the direct path and the granted path.
        preferences.setFieldName(name)
        preferences.setTypePhoto("2")
        if (hasCameraPermission()) {
            startActivity(
                KycRouter.IntentNavigatorCompanion.createIntent(
                    routeParam
            ))
        } else {
            requestCameraPermission(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 11 is handled here; any other request code goes to the superclass.
        if (requestCode == 11) {
            if (allPermissionsGranted(grantResults)) {
                startActivity(
                    KycRouter.IntentNavigatorCompanion.createIntent(
                        routeParam
                ))
            } else if (presenter != null) {
                // When Android says no rationale should be shown after a denial, the
                // force-permission dialog (item_id 41) is shown. Otherwise camera access is
                // requested again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    presenter!!.view!!.onCameraPermissionDenied()
                } else {
                    presenter!!.view!!.requestCameraAccess()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
