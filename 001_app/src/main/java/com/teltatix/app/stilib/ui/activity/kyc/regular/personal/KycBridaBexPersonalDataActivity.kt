/*
 * Shows a KYC personal-data form as a list of fields and sends user input to a
 * KycPersonalPresenter, which calls back into this activity through the KycPersonalView methods.
 * The presenter is created in onCreate and loads data on each resume; onSectionsLoaded flattens
 * the sections into dataFieldMergeList, the same list the adapter displays. Date and list pickers,
 * text entry and presenter callbacks write answers into that list, then refresh the adapter, call
 * presenter.updateFieldList, or both. Photo fields open a URL screen once camera permission is
 * granted, and a successful save logs an event and closes the screen.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.personal

import android.Manifest
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.salesrecord.ui.DialogClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.teltatix.app.stilib.data.model.response.SectionKyc
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.dialog.spinner.SpinnerDatePickerDialog
import common.ViewRecycleListener
import dagger.hilt.android.AndroidEntryPoint
import app.image.Navigator
import java.util.TreeMap
import android.widget.Button
import android.widget.ListView
import app.kyc.fields.KycDialogConfirmListener
import app.kyc.fields.KycFormAdapter
import app.kyc.fields.KycPersonalHiltActivity
import kyc.KycPersonalPresenter
import kyc.KycPersonalView

@AndroidEntryPoint
class KycBridaBexPersonalDataActivity:
    KycPersonalHiltActivity<KycPersonalPresenter>(),
    SpinnerDatePickerDialog.SpinnerSelectListener,
    ListPickerDialog.ListPickerAdapter.ItemPickListener,
    KycFormAdapter.OnFieldChangeListener,
    KycPersonalView {

    /**
     * URL of the last photo request, kept so that the same screen opens once permission is granted
     * in onRequestPermissionsResult.
     */
    private var pendingUrl = ""
    /**
     * Replaced in onCreate by the intent extra, or by an empty string when it is missing; only "2"
     * turns on the photo-only submit check in onSectionsLoaded.
     */
    @JvmField var mode = "1"
    /**
     * Created once in onCreate and handed to the adapter, so it is cleared and refilled, never
     * replaced, and the adapter keeps showing the current fields.
     */
    lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    private var formAdapter: KycFormAdapter? = null
    /**
     * Looked up on every access, so these work only after setContentView in onCreate.
     */
    private val buttonSubmitKyc get() = findViewById<Button>(R.id.buttonSubmitKyc)
    private val listModuleKyc get() = findViewById<ListView>(R.id.listModuleKyc)

    override fun setSubmitEnabled(enabled: Boolean) {
        this.buttonSubmitKyc.isEnabled = enabled
    }

    override fun askCameraPermission() {
        // Request code 11 must match the check in onRequestPermissionsResult, or the result goes
        // to the superclass instead.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 11)
    }

    override fun showCameraPermissionRationale() {
        showAlertDialog(
            message = getString(R.string.message_force_permission),
            positiveButton = getString(R.string.allow),
            listener = KycDialogConfirmListener(this)
        )
    }

    /**
     * Each !! throws if the presenter or any of its date values is null, so the presenter must
     * hold these values before this is called.
     */
    override fun showDatePicker(title: String, index: Int, name: String) {
        // Birth date must lie between 65 and 21 years ago
        SpinnerDatePickerDialog.SpinnerDatePickerFactory.newInstance(
            title = title,
            position = index,
            year = presenter?.selectedYear!!,
            month = presenter?.selectedMonth!!,
            day = presenter?.selectedDay!!,
            minDate = presenter?.minKycCalendar?.timeInMillis!!,
            maxDate = presenter?.maxKycCalendar?.timeInMillis!!
        ).show(
            supportFragmentManager,
            "SpinnerDatePickerDialog"
        )
    }

    override fun showListPicker(dataOption: Map<String?, String?>, title: String, index: Int, name: String) {
        TreeMap(dataOption)
        val keyEntries = dataOption.keys.toTypedArray()
        // Values become the shown labels and keys the entries returned on pick; both come from the
        // same map, so they line up by position, and nulls become empty strings.
        ListPickerDialog.newInstance(
            title,
            dataOption.values.map { it.orEmpty() }.toTypedArray(),
            keyEntries.map { it.orEmpty() }.toTypedArray(),
            name,
            index
        ).show(supportFragmentManager, "")
    }

    override fun onItemPicked(
        pickerDialog: ListPickerDialog,
        title: String,
        index: Int,
        keyEntries: Array<String>,
        itemName: String,
        fieldIndex: Int,
        fieldName: String?
    ) {
        pickerDialog.dismiss()
        // The key at the picked row is sent with the dialog title, and the list is then passed
        // back to the presenter with the current mode.
        presenter?.onFieldValueChanged(title, fieldIndex, keyEntries[index]);
        presenter?.updateFieldList(mode, dataFieldMergeList)
    }

    override fun onSpinnerItemSelected(position: Int?, date: String?) {
        // A null or -1 position means no field to update, so the date is ignored.
        if (position != null && position != -1) {
            presenter?.onFieldUpdated(position, date)
            presenter?.updateFieldList(mode, dataFieldMergeList)
        }
    }

    override fun onSaveComplete() {
        val eventProperty = ArrayList<String>()
        eventProperty.clear()
        eventProperty.add("bridabex_onboarding")
        eventTracker.trackEvent(
            EventTrackerModel(
                "Clicked Save Personal Data",
                eventProperty,
                null,
                EventTrackerModel.Properties(preferences.getLoginMerchantId(), null,preferences.getGaId()),
                "success"
            )
        )
        // The event is sent before finish closes the screen.
        finish()
    }

    /**
     * Writes into the shared list in place; an index outside the list throws.
     */
    private fun updateField(answer: String?, index: Int, keyValue: String?) {
        dataFieldMergeList[index].answer = answer
        dataFieldMergeList[index].keyValue = keyValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KycPersonalPresenter(apiService, preferences, this)
        this.setContentView(R.layout.activity_merchant_module_kyc)
        enableHomeAsUp()

        this.setActionBarTitle(this.intent.getStringExtra("title") ?: "")

        mode = this.intent.getStringExtra("mode") ?: ""
        dataFieldMergeList = ArrayList()

        var documentStatus = preferences.prefs.getString("statusDocument", "")

        // With no adapter the list shows nothing and every formAdapter?.notifyDataSetChanged call
        // is skipped.
        if (documentStatus != null) {
            formAdapter = KycFormAdapter(this, dataFieldMergeList, this, documentStatus)
        }

        this.listModuleKyc.adapter = formAdapter
        this.listModuleKyc.setRecyclerListener(ViewRecycleListener())

        // Submit is handled by the click listener with code 1; mode "2" may enable the button in
        // onSectionsLoaded.
        this.buttonSubmitKyc.setOnClickListener(DialogClickListener(1, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is disposed after the superclass teardown, and the adapter reference is
        // dropped.
        presenter?.dispose()
        this.formAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the load repeats after returning from
        // another screen, such as the one opened for a photo.
        presenter?.loadKycPersonalData (
            this.intent.getBooleanExtra("lastAppWithMinKyc", false)
        )
    }

    override fun onFieldEntered (
        value: String,
        index: Int,
        name: String
    ) {
        presenter?.onFieldAnswered(index, value)
    }

    override fun onFieldAnswered (
        index: Int,
        data: String
    ) {
        // Stores the answer and sends the list to the presenter without refreshing the adapter,
        // unlike onFieldUpdated, which refreshes without sending.
        updateField(data, index, dataFieldMergeList[index].name)
        presenter?.updateFieldList(mode, dataFieldMergeList)
    }

    override fun onFieldUpdated (
        index: Int,
        data: String
    ) {
        updateField(data, index, dataFieldMergeList[index].name)
        this.formAdapter?.notifyDataSetChanged()
    }

    override fun onFieldValueChanged (
        title: String?,
        index: Int,
        keyValue: String?
    ) {
        // Refreshes the adapter and also sends the updated list to the presenter.
        updateField(title, index, dataFieldMergeList[index].name)
        formAdapter?.notifyDataSetChanged()
        presenter?.updateFieldList(mode, dataFieldMergeList)
    }

    override fun onPhotoRequested(
        name: String,
        title: String,
        documentUrl: String?
    ) {
        pendingUrl = documentUrl ?: ""
        // The field name and photo type "2" are saved to preferences before the screen opens,
        // whether permission is granted now or later.
        preferences.setFieldName(name)
        preferences.setTypePhoto("2")
        if(hasCameraPermission()) {
            startActivity(Navigator.intents.viewUrlIntent(pendingUrl))
        }
        else {
            askCameraPermission()
        }
    }

    override fun onSectionsLoaded(sections: MutableList<SectionKyc>) {
        // Flatten all section fields into one list; the first field of a section carries its title
        dataFieldMergeList.clear()
        for (section in sections) {
            val sectionName = section.title
            section.fields?.let { fields ->
                for (field in fields) {
                    if (field.index == 0) {
                        field.section = sectionName
                    }
                    dataFieldMergeList.add(field)
                }
            }
        }

        // Photo fields take their submit status from preferences; a submitted photo sets the
        // answer to "done", and an unsent one keeps its loaded answer.
        for (dataFieldMerge in dataFieldMergeList) {
            if (dataFieldMerge.name == "ktpPhoto") {
                dataFieldMerge.statusFotoKtp = preferences.getStatusSubmitFoto()
                if (preferences.getStatusSubmitFoto()) {
                    dataFieldMerge.answer = "done"
                }
            }
            else if (dataFieldMerge.name == "selfieKtpPhoto") {
                dataFieldMerge.statusFotoSelfie = preferences.getStatusSubmitFotoSelfie()
                if (preferences.getStatusSubmitFotoSelfie()) {
                    dataFieldMerge.answer = "done"
                }
            }
        }

        this.formAdapter?.notifyDataSetChanged()

        // In mode "2", submit is enabled when the list has two fields and both photos are sent, or
        // one field and either photo is sent. For example, one field with only the selfie sent
        // enables it, while two fields with only the KTP photo sent leave the button as it was.
        if (mode == "2") {
            if (dataFieldMergeList.size == 2 && preferences.getStatusSubmitFoto() &&
                preferences.getStatusSubmitFotoSelfie()) {
                setSubmitEnabled(true)
            } else if (dataFieldMergeList.size == 1 && (preferences.getStatusSubmitFoto() ||
                        preferences.getStatusSubmitFotoSelfie())) {
                setSubmitEnabled(true)
            }
        }
    }

    override fun onRequestPermissionsResult (
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 11) {
            if (allGranted(grantResults)) {
                this.startActivity(Navigator.intents.viewUrlIntent(pendingUrl))
            }
            else if (presenter != null) {
                // After a denial with no rationale to show, such as when the user chose not to be
                // asked again, a dialog explains the need. Otherwise the
                // request is repeated.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    this.showCameraPermissionRationale()
                }
                else {
                    this.askCameraPermission()
                }
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * These callbacks are empty, so these picker events leave the form unchanged.
     */
    override fun onPickerDone (
        index: Int,
        keyOption: String?,
        valueOption: String?,
        fieldIndex: String?,
        name: String
    ) {
    }

    override fun onPickerDismissed(index: Int, name: String) {
    }

    override fun onPickerCleared(index: Int, title: String) {
    }

    override fun onPickerValue(value: String?) {
    }

    companion object {
        private val DEFAULT_CODE = 0
    }
}
