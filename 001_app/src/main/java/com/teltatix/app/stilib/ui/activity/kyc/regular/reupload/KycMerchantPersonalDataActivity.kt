/*
 * Shows a scrollable list of KYC fields and lets the user fill them in through list-picker and
 * spinner date dialogs, keeping answers in one flat field list that the list adapter also reads.
 * On each resume the presenter is asked for personal data, and showSections flattens the returned
 * sections into dataFieldMergeList and marks the two photo fields from stored submit flags. Each
 * answer callback writes into that list by index, then passes the list and mode to
 * presenter.validateFields, and the presenter's result reaches setSubmitEnabled. Guide clicks open
 * a url once camera permission is held, otherwise they request it with code 11 and resume in
 * onRequestPermissionsResult.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.reupload

import app.kyc2.KycFieldAdapter
import android.Manifest
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.teltatix.app.stilib.data.model.response.SectionKyc
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.dialog.spinner.SpinnerDatePickerDialog
import common.ViewRecycleListener
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.KycMultiClickListener
import app.image.Navigator
import app.kyc.card.KycCardPresenter
import app.kyc.card.KycCardView
import app.kyc.card.KycMerchantDialogClickListener
import app.kyc.card.KycMerchantHiltActivity
import java.util.Calendar
import java.util.TreeMap

@AndroidEntryPoint
class KycMerchantPersonalDataActivity :
    KycMerchantHiltActivity<KycCardPresenter>(),
    KycCardView, KycFieldAdapter.KycFieldListener,
    SpinnerDatePickerDialog.SpinnerSelectListener,
    ListPickerDialog.ListPickerAdapter.ItemPickListener {

    /**
     * Flat list of every field across all sections; the adapter holds this same list instance, so
     * clear/add here only show after notifyDataSetChanged, and every index passed to the callbacks
     * is a position in this list.
     */
    lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    /**
     * Stays null if the stored statusDocument string comes back null, and then every adapter?.
     * call below does nothing.
     */
    var adapter: KycFieldAdapter? = null
    /**
     * Holds the guide url between onGuideClick and the permission result, where it is opened after
     * a grant.
     */
    var url = ""
    /**
     * Replaced in onCreate by the intent's mode extra, which becomes "" when the extra is absent,
     * so neither the "1" nor the "2" checks match then.
     */
    var mode = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before onResume runs, since fetchAndShowKycData reaches the presenter from
        // there.
        super.presenter = KycCardPresenter(apiService, preferences, this)
        setContentView(R.layout.activity_merchant_module_kyc)

        enableHomeAsUp()
        val title = intent.getStringExtra("title")
        setActionBarTitle(title ?: "")
        mode = intent.getStringExtra("mode") ?: ""

        // Created before the adapter because the adapter is given this exact list reference.
        dataFieldMergeList = ArrayList()

        adapter =
            preferences.prefs.getString("statusDocument", "")?.let {
                KycFieldAdapter(
                    this,
                    dataFieldMergeList,
                    this,
                    it
                )
            }

        val listKyc = findViewById<ListView>(R.id.listModuleKyc)
        listKyc.setRecyclerListener(ViewRecycleListener())
        findViewById<ListView>(R.id.listModuleKyc).adapter = adapter
        findViewById<AppCompatButton>(R.id.buttonSubmitKyc).setOnClickListener(
            KycMultiClickListener(
                2,
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-fetching on every resume lets showSections rebuild the list and re-read the photo
        // submit flags after returning from another screen.
        fetchAndShowKycData()
    }

    private fun fetchAndShowKycData() {
        presenter?.showPersonalData(
            intent.getBooleanExtra("lastAppWithMinKyc", false)
        )
    }

    override fun showAnswerState(data: String, index: Int, keyData: String) {
        // Overwrites the field's answer, sets keyValue to the field's own name, redraws, then
        // re-runs validation over the whole list.
        updateField(data, index, dataFieldMergeList[index].name)
        adapter?.notifyDataSetChanged()
        presenter?.validateFields(
            mode,
            dataFieldMergeList
        )
    }

    override fun onAnswerChanged(index: Int, value: String) {
        presenter?.showAnswerError(index, value)
    }

    /**
     * Updates the field and re-validates but does not redraw the list.
     */
    override fun showFieldError(index: Int, data: String) {
        updateField(data, index, dataFieldMergeList[index].name)
        presenter?.validateFields(mode, dataFieldMergeList)
    }

    override fun showSectionError(index: Int, data: String) {
        updateField(data, index, dataFieldMergeList[index].name)
        adapter?.notifyDataSetChanged()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<AppCompatButton>(
            R.id.buttonSubmitKyc
        ).isEnabled = enabled
    }

    override fun onFormFilled(
        entries: MutableMap<String, String>,
        title: String,
        index: Int,
        name: String
    ) {

        // TreeMap orders by key, so keys and values come out in the same order; for
        // {"b"="Two","a"="One"} keys are [a, b] and values [One, Two], so a picked position maps
        // back to its key.
        val sortedMap: MutableMap<String, String> = TreeMap(
            entries
        )

        // requireNoNulls throws IllegalArgumentException if any element is null.
        val array = sortedMap.keys.toTypedArray<String?>().requireNoNulls()

        ListPickerDialog.Factory.newInstance(
            title,
            sortedMap.values.toTypedArray<String?>().requireNoNulls(),
            array,
            name,
            index
        ).show(supportFragmentManager, "")
    }

    override fun onItemPicked(
        instance: ListPickerDialog,
        item: String,
        index: Int,
        keyEntries: Array<String>,
        itemName: String,
        verticalIndex: Int,
        titleValue: String?
    ) {
        // index is the position inside the dialog and picks the key, while verticalIndex is the
        // field's position in dataFieldMergeList.
        instance.dismiss()
        presenter?.showAnswerState(
            item,
            verticalIndex,
            keyEntries[index]
        )
        presenter?.validateFields(mode, dataFieldMergeList)
    }

    override fun onDropdownItemSelected(
        verticalIndex: Int,
        title: String
    ) {

        // Builds the date picker range from today: maxDate is today minus 65 years and minDate
        // today minus 21 years, same day and time of day.
        val minAge = 21
        // These three !! reads throw NullPointerException if the presenter or the value is null.
        val year = presenter?.minBirthYear!!
        val maxAge = 65

        val month = presenter?.pendingIndex!!
        val day = presenter?.selectedIndex!!

        val maxDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) - maxAge)
        }.timeInMillis

        val minDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) - minAge)
        }.timeInMillis

        SpinnerDatePickerDialog.SpinnerDatePickerFactory.newInstance(
            title,
            verticalIndex,
            year,
            month,
            day,
            maxDate,
            minDate
        ).show(supportFragmentManager, "SpinnerDatePickerDialog")
    }

    override fun onSpinnerItemSelected(position: Int?, date: String?) {
        // A null or -1 position carries no field index and is ignored.
        if (position != null) {
            if (position != -1) {
                // The chosen date goes to the presenter for the field at this list position, then
                // the whole list is re-validated.
                presenter?.showSectionError(position, date)
                presenter?.validateFields(mode, dataFieldMergeList)
            }
        }
    }

    override fun showSubmitSuccess() {
        if (mode == "1") {
            finish()
        } else {
            finish()
        }
    }

    override fun onDateSelected(value: String) {
    }

    override fun onGuideClick(
        name: String,
        title: String,
        url: String?
    ) {
        // Saved so onRequestPermissionsResult can open the same url once permission arrives.
        this.url = url ?: ""
        preferences.setFieldName(name)
        preferences.setTypePhoto("2")
        if (hasCameraPermission()) {
            this.startActivity(
                Navigator.intents.viewUrlIntent(this.url)
            )
        } else {
            requestCameraPermission()
        }
    }

    override fun showLoading() {
        // Request code 11 is handled in onRequestPermissionsResult
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            11
        )
    }

    override fun hideLoading() {
        showAlertDialog(
            null,
            getString(R.string.message_force_permission),
            getString(R.string.allow),
            KycMerchantDialogClickListener(
                this
            )
        )
    }

    /**
     * Writes into the shared list in place; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun updateField(data: String, index: Int, key: String) {
        dataFieldMergeList[index].answer = data
        dataFieldMergeList[index].keyValue = key
    }

    override fun showSections(
        sections: List<SectionKyc>
    ) {
        // Cleared first so repeated calls after each resume do not append duplicates.
        dataFieldMergeList.clear()

        for (section in sections) {
            section.fields?.forEach { field ->
                if (field.index == 0) {
                    field.section = section.title
                }
                dataFieldMergeList.add(field)
            }
        }

        // Photo fields get their status flag from preferences and the answer "done" only when that
        // flag is true; a false flag leaves the answer as received.
        dataFieldMergeList.forEach { field ->
            if (field.name == "ktpPhoto") {
                field.statusFotoKtp = preferences.getStatusSubmitFoto()
                if (preferences.getStatusSubmitFoto())
                    field.answer = "done"
            } else if (field.name ==
                "selfieKtpPhoto"
            ) {
                field.statusFotoSelfie = preferences.getStatusSubmitFotoSelfie()
                if (preferences.getStatusSubmitFotoSelfie())
                    field.answer = "done"
            }
        }

        adapter?.notifyDataSetChanged()

        // In mode "2", two fields with both photo flags true enable submit, and one field with
        // either flag true also does; for example one field with only the selfie flag set still
        // enables it. Nothing here turns submit off.
        if (mode == "2") {
            if (dataFieldMergeList.size == 2 &&
                preferences.getStatusSubmitFoto() &&
                preferences.getStatusSubmitFotoSelfie()
            ) {
                setSubmitEnabled(true)
            }
        }

        if (mode == "2") {
            if (dataFieldMergeList.size == 1 &&
                (
                    preferences.getStatusSubmitFoto() ||
                        preferences
                            .getStatusSubmitFotoSelfie()
                    )
            ) {
                setSubmitEnabled(true)
            }
        }
    }

    override fun onLinkedDropdownClick(index: Int, name: String) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 11 matches the camera request; any other code goes to the superclass.
        if (requestCode == 11) {
            if (allGranted(grantResults)) {
                // Opens the url stored in onGuideClick, now that the permission is granted.
                startActivity(Navigator.intents.viewUrlIntent(url))
            } else {
                // On denial the presenter receives this activity and the camera permission name.
                presenter?.setPermissionState(
                    this,
                    Manifest.permission.CAMERA
                )
            }
        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    companion object {
        const val J = 0
    }
}
