/*
 * Shows a merchant KYC form as one flat, scrollable list of fields built from server sections, and
 * keeps every answer in dataFieldMergeList, which the adapter is built from. On each resume the
 * presenter shows loading and requests the personal-data list; the result arrives in showSections,
 * which flattens the sections and fills photo fields from saved flags. Text, date and list-picker
 * answers are written into the list, and the presenter revalidates and toggles the submit button
 * through setSubmitEnabled. Date and list pickers call back into this activity. Photo capture
 * first needs camera permission, and sectionValue carries the target between the request and its
 * result.
 */
package com.teltatix.app.kyc_v2.merchant.personaldata

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import com.teltatix.app.R
import com.teltatix.app.base.BaseActivity
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.dialog.SpinnerDatePickerDialog
import com.teltatix.app.kyc_v2.merchant.module.adapter.KycMerchantModuleAdapter
import com.teltatix.app.network.model.FieldKyc
import com.teltatix.app.network.model.SectionKyc
import dagger.hilt.android.AndroidEntryPoint
import ja.ViewRecycledListener
import java.util.Calendar
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_merchant_module_kyc.*
import v2.PermissionCompat
import v8.KycRouter
import ye.BasePresenterActivity
import ye.KycMerchantPresenter
import ye.KycMerchantView
import ye.PermissionRetryListener
import ye.ResumeLoadCallback
import z7.ButtonClickListener

/**
 * Hilt injects this activity, and it acts as the view for KycMerchantPresenter and as listener for
 * the adapter and both picker dialogs.
 */
@AndroidEntryPoint
class KycMerchantPersonalDataActivity :
    BasePresenterActivity<KycMerchantPresenter>(),
    KycMerchantView,
    KycMerchantModuleAdapter.KycFieldListener,
    SpinnerDatePickerDialog.DatePickerListener,
    ListPickerDialog.ListPickerListener.ListPickerItemListener {

    private var moduleAdapter: KycMerchantModuleAdapter? = null
    private lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    /**
     * Set in onAddressSaved and read again in onRequestPermissionsResult, so a grant opens the
     * same route as a direct start.
     */
    private var sectionValue: String = ""

    /**
     * onCreate overwrites this with the intent extra, so a launch without "mode" ends up as ""
     * rather than "1".
     */
    private var mode: String = "1"

    /**
     * Callers pass the field's own name as key. An index outside the list throws, because there is
     * no bounds check.
     */
    fun updateFieldValue(data: String, index: Int, key: String) {
        dataFieldMergeList[index].answer = data
        dataFieldMergeList[index].keyValue = key
    }

    override fun onAddressSaved(name: String, title: String, section: String?) {
        sectionValue = section ?: ""

        preferences.fieldName = name
        preferences.typePhoto = "2"

        // sectionValue is stored before this check, so the permission-result path can reuse it.
        if (hasCameraPermission()) {
            startActivity(KycRouter.intentFor(sectionValue))
        } else {
            com.teltatix.app.base.BaseActivity.requestCameraPermission(this)
        }
    }

    override fun onBack() {
        // Only "1" finishes; any other mode, including "" from a missing extra, goes through the
        // back route instead.
        if (mode == "1") finish() else startActivity(KycRouter.intentForBack(this))
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        buttonSubmitKyc.isEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any view or lifecycle callback uses it; onResume depends
        // on it.
        presenter = KycMerchantPresenter(apiService, preferences, this)
        setContentView(R.layout.activity_merchant_module_kyc)

        showToolbarBackButton(true)
        setToolbarTitle(intent.getStringExtra("title") ?: "")
        mode = intent.getStringExtra("mode") ?: ""

        // Must be set before the adapter is built, because lateinit access would throw otherwise.
        dataFieldMergeList = arrayListOf()
        // If the status lookup yields null, no adapter is created and every moduleAdapter?.notify
        // call below does nothing.
        moduleAdapter = preferences.preferences.getString("statusDocument", "")?.let { status ->
            KycMerchantModuleAdapter(this, dataFieldMergeList, this, status)
        }

        listModuleKyc.apply {
            setRecyclerListener(ViewRecycledListener())
            adapter = moduleAdapter
        }

        buttonSubmitKyc.setOnClickListener(ButtonClickListener(4, this))
    }

    override fun updateAnswer(position: Int, data: String) {
        // Unlike dropdown and photo updates, this does not notify the adapter; it only stores the
        // text and revalidates.
        updateFieldValue(data, position, dataFieldMergeList[position].name)
        presenter?.validateFields(mode, dataFieldMergeList)
    }

    override fun onDateSelected(position: Int, title: String) {
        // The !! assertions throw if the presenter or any initial value is null.
        val initialYear = presenter?.initialYear!!
        val initialMonth = presenter?.initialMonth!!
        val initialDay = presenter?.initialDay!!
        // Both limits keep today's month, day and time. On 10 March of year Y, the range runs from
        // 10 March Y-65 to 10 March Y-21.
        val minDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 65) }.timeInMillis
        val maxDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 21) }.timeInMillis

        SpinnerDatePickerDialog.newInstance(
            title,
            position,
            initialYear,
            initialMonth,
            initialDay,
            minDate,
            maxDate
        ).showDialog(supportFragmentManager)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateDropdownAnswer(data: String, position: Int, options: String) {
        updateFieldValue(data, position, dataFieldMergeList[position].name)
        moduleAdapter?.notifyDataSetChanged()
        presenter?.validateFields(mode, dataFieldMergeList)
    }

    /**
     * Request code 11 must match the check in onRequestPermissionsResult.
     */
    override fun askCameraPermission() =
        PermissionCompat.requestPermissions(
            this, arrayOf(Manifest.permission.CAMERA),
            11
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun updatePhotoAnswer(position: Int, data: String) {
        // Photo answers refresh the list but trigger no validation here.
        updateFieldValue(data, position, dataFieldMergeList[position].name)
        moduleAdapter?.notifyDataSetChanged()
    }

    override fun showCameraPermissionRationale() {
        // Reached when the rationale flag is false, so the user is sent through
        // PermissionRetryListener instead of the system prompt.
        val message = getString(R.string.message_force_permission)
        showAlertDialog(
            message = message,
            positiveText = getString(R.string.allow),
            positiveListener = PermissionRetryListener(this)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showSections(data: List<SectionKyc>) {
        // Fields keep section order. The field with index 0 in each section receives that
        // section's title.
        dataFieldMergeList.clear()
        data.forEach { section ->
            section.fields?.forEach {
                if (it.index == 0) it.section = section.title
                dataFieldMergeList.add(it)
            }
        }
        // Photo fields take their status from saved preference flags. A submitted photo gets
        // answer "done", so validation counts it as filled.
        dataFieldMergeList.forEach {
            if (it.name == "ktpPhoto") {
                it.statusFotoKtp = preferences.isStatusSubmitFoto
                if (preferences.isStatusSubmitFoto) it.answer = "done"
            } else if (it.name == "selfieKtpPhoto") {
                it.statusFotoSelfie = preferences.isStatusSubmitFotoSelfie
                if (preferences.isStatusSubmitFotoSelfie) it.answer = "done"
            }
        }
        moduleAdapter?.notifyDataSetChanged()
        // These checks only ever enable submit. With mode "2" and two fields, both flags are
        // needed. With one field, either flag suffices, whichever field it is.
        if (mode == "2" && dataFieldMergeList.size == 2 && preferences.isStatusSubmitFoto && preferences.isStatusSubmitFotoSelfie) {
            setSubmitEnabled(true)
        }
        if (mode == "2" && dataFieldMergeList.size == 1 && (preferences.isStatusSubmitFoto || preferences.isStatusSubmitFotoSelfie)) {
            setSubmitEnabled(true)
        }
    }

    override fun onDropdownSelected(position: Int, name: String) {
    }

    override fun onItemSelect(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        date: String,
        position: Int?
    ) {
        // A null or -1 position means no target field, and the selection is dropped.
        if (position != null && position != -1) {
            presenter?.updatePhotoAnswer(position, date)
            presenter?.validateFields(mode, dataFieldMergeList)
        }
    }

    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog,
        content: String?,
        reqCode: Int,
        itemIndex: Int,
        keyEntries: Array<String>,
        itemName: String,
        mFieldPosition: Int,
        mFieldName: String?
    ) {
        // keyEntries[itemIndex] throws if the index is outside the array; content may be null.
        dialog.dismiss()

        presenter?.apply {
            updateDropdownAnswer(content, mFieldPosition, keyEntries[itemIndex])
        }
        presenter?.validateFields(mode, dataFieldMergeList)
    }

    override fun onFormSubmitted(
        map: MutableMap<String, String>,
        title: String,
        mFieldPosition: Int,
        name: String
    ) {
        // TreeMap orders entries by key, so keys and values share one order. For example,
        // {"b":"Two","a":"One"} gives keys [a,b] and values [One,Two], and itemIndex later selects
        // from keyEntries.
        val sort = TreeMap(map)
        val keyEntries = kotlin.collections.b_2.l1(sort.keys.toTypedArray())

        ListPickerDialog.newInstance(
            title,
            kotlin.collections.b_2.l1(sort.values.toTypedArray()),
            keyEntries,
            name,
            mFieldPosition
        ).show(supportFragmentManager, "")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 11 is the code sent by askCameraPermission; other codes go to the base class.
        if (requestCode == 11) {
            if (allPermissionsGranted(grantResults)) {
                startActivity(KycRouter.intentFor(sectionValue))
            } else {
                presenter?.apply {
                    // A false rationale flag, as after "don't ask again", shows the explanatory
                    // dialog. Otherwise the permission is requested again at once.
                    if (!PermissionCompat.shouldShowRationale(
                            this@KycMerchantPersonalDataActivity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        view.showCameraPermissionRationale()
                    } else {
                        view.askCameraPermission()
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * This runs on every resume, including a return from the photo route, so the list reloads each
     * time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        presenter?.apply {
            // A missing extra defaults to false.
            val lastAppWithMinKyc = intent.getBooleanExtra("lastAppWithMinKyc", false)
            view.showLoading()

            // The request is added to the presenter's disposables, so its lifetime follows the
            // presenter.
            disposables.add(
                apiService.getKycPersonalDataList(
                    lastAppWithMinKyc,
                    ResumeLoadCallback(this)
                )
            )
        }
    }

    override fun onPhotoRequested(fieldName: String?) {
    }

    /**
     * Delegates to the presenter, which is expected to call back into this view.
     */
    override fun updateAnswerValue(position: Int, value: String) {
        presenter?.updateAnswer(position, value)
    }

    companion object {
        const val RESERVED: Int = 0
    }
}
