/*
 * Runs a sectioned KYC form screen: field definitions arrive from the API in onSectionsLoaded and
 * are flattened into one FieldKyc list, which KycBridaBexAdapter renders and reports edits from
 * through listener callbacks. Each edit writes an answer and key into that shared list by
 * position, refreshes the adapter and hands the whole list to the presenter's saveFields. The
 * list, dropdown, date, map and region pickers all resolve to a position in that list, and the
 * region lookups read earlier answers at fixed negative offsets, so the address fields must sit
 * next to each other as Provinsi, Kota, Kecamatan, Kelurahan, Kode Pos. The list is stored in
 * preferences on pause and set to null on destroy, so onSectionsLoaded restores it only while this
 * screen is alive. Photo fields pass through a camera permission request before the camera intent
 * starts.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.module

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.dialog.SpinnerDatePickerDialog
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.module.adapter.KycBridaBexAdapter
import com.teltatix.app.kyc_v2.merchant.photo.PhotoDetailActivity
import com.teltatix.app.map.MapPickerActivity
import com.teltatix.app.network.model.FieldKyc
import com.teltatix.app.network.model.SectionKyc
import dagger.hilt.android.AndroidEntryPoint
import errorlog.ErrorLogger
import kotlinx.android.synthetic.main.activity_merchant_kyc_step.*
import kycform.ForceSettingsListener
import kycform.KecamatanCallback
import kycform.KelurahanCallback
import kycform.KodePosCallback
import kycform.KotaCallback
import kycform.KycPresenter
import kycform.KycView
import kycform.LoadFieldsCallback
import kycform.PresenterActivity
import kycform.ProfileSubmitCallback
import kycform.ProvinsiCallback
import router.KycRouter
import viewrecycling.ViewRecycledListener
import java.util.Calendar
import java.util.TreeMap

@AndroidEntryPoint
class KycBridaBexActivity : PresenterActivity<KycPresenter>(), KycView,
    SpinnerDatePickerDialog.OnItemSelectListener,
    ListPickerDialog.ListPickerAdapter.OnItemSelectListener, KycBridaBexAdapter.KycAdapterListener {

    /**
     * Nullable so onDestroy can drop the reference; every later use is a safe call and does
     * nothing after that.
     */
    private var adapter: KycBridaBexAdapter? = null
    /**
     * Set to true by onSectionsLoaded when any field is titled "Kode Pos" and never set back to
     * false there. onFieldSelected reads it to decide how many following address answers to clear.
     */
    private var postalCodeRequired = false
    /**
     * This exact instance is given to the adapter in onCreate, so onSectionsLoaded has to clear
     * and refill it in place; assigning a new list would leave the adapter showing the old one.
     */
    private lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    /**
     * Taken from the "dataProfile" extra, or an empty string when it is missing; submitKyc sends
     * it with the submit request.
     */
    private lateinit var module: String
    private lateinit var subsId: String
    private lateinit var status: String

    // Photo URL handed to the camera screen once the camera permission is granted
    private var pendingPhotoUrl: String = ""

    /**
     * Must be registered as a field initializer, because activity result launchers have to exist
     * before the activity is started.
     */
    private val mapPickerLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                try {
                    // The picker returns the fieldIndex it was given in openMapPicker as
                    // "positionId". A missing extra falls back to 0, and missing coordinates fall
                    // back to 0.0.
                    val lat = data.getDoubleExtra("latitude", 0.0)
                    val lng = data.getDoubleExtra("longitude", 0.0)
                    val address = data.getStringExtra("address")
                    val positionId = data.getIntExtra("positionId", 0)

                    // The stored answer is latitude, longitude and address joined by semicolons,
                    // for example "-6.2;106.8;Some street". A null address is written as the text
                    // "null".
                    if (dataFieldMergeList.isNotEmpty()) {
                        dataFieldMergeList[positionId].answer = "$lat;$lng;$address"
                    }
                    // Written to preferences straight away as well as in onPause, so the answer
                    // survives a reload of the fields in onSectionsLoaded.
                    preferences.ownerDataKyc = dataFieldMergeList
                    adapter?.notifyDataSetChanged()
                    presenter?.saveFields(dataFieldMergeList)
                } catch (ex: Exception) {
                    ErrorLogger.getInstance().recordException(ex)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before setContentView and before the adapter, since the adapter
        // callbacks and onResume both use it.
        presenter = KycPresenter(preferences, apiService, this)
        setContentView(R.layout.activity_merchant_kyc_step)

        showToolbarBackButton(true)
        intent.getStringExtra("title")?.let { setToolbarTitle(it) }

        dataFieldMergeList = ArrayList()
        val dataPostMapParams = ArrayList<String?>()

        // Missing extras become empty strings so the lateinit fields are always set before any
        // callback reads them.
        module = intent.getStringExtra("dataProfile") ?: ""
        subsId = intent.getStringExtra("submitId") ?: ""
        status = intent.getStringExtra("status") ?: ""
        preferences.moduleName = (module)
        preferences.subsId = (subsId)

        // The adapter receives this activity as its listener and the shared list, which is still
        // empty at this point; it fills once the fields are loaded.
        val adapter = KycBridaBexAdapter(this, dataFieldMergeList, this, status)
        this.adapter = adapter
        listModuleKyc.recyclerListener = ViewRecycledListener()
        listModuleKyc.adapter = adapter

        // The submit button does nothing when preferences.subID is null.
        buttonSubmitKyc.setOnClickListener { preferences.subID?.let { presenter?.onSubmitKycModule(it) } }
    }

    override fun onResume() {
        super.onResume()
        // The field request runs on every resume, not only the first; its disposable is added to
        // the presenter's disposables.
        presenter?.let { p ->
            p.disposables.add(
                p.apiService.getKycMerchantModule(
                    "880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5",
                    LoadFieldsCallback(p)
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the current answers so that reloaded businessOwnerData or businessData sections
        // can be rebuilt from them in onSectionsLoaded.
        preferences.ownerDataKyc = dataFieldMergeList
    }

    override fun onDestroy() {
        presenter?.detach()
        // Clearing the stored answers stops a later instance of this screen from restoring them.
        preferences.ownerDataKyc = null
        adapter = null
        super.onDestroy()
    }

    override fun onFieldValueChanged(index: Int, data: String) {
        // The field's own name is stored as its keyValue. The adapter is not refreshed here, so
        // the edited view already shows the value.
        setAnswerAt(data, index, dataFieldMergeList[index].name)
        presenter?.saveFields(dataFieldMergeList)
    }

    override fun onValueEntered(value: String, index: Int, name: String) {
        // Goes through the presenter's view instead of calling onFieldValueChanged on this
        // directly; name is not used.
        presenter?.let { p ->
            p.view.onFieldValueChanged(index, value)
        }
    }

    override fun setCompositeAnswer(index: Int, part1: String?, part2: String?, part3: String?, name: String) {
        // Joins the three parts with semicolons, the same format the map picker writes; a null
        // part becomes the text "null".
        setAnswerAt("$part1;$part2;$part3", index, name)
    }

    /**
     * Each lookup reads the answers just above index, so the address fields must be contiguous.
     * Example: Provinsi at 5 and Kode Pos at 9 means the Kode Pos lookup sends the answers at 5,
     * 6, 7 and 8.
     */
    override fun onRegionPick(index: Int, name: String) {
        when {
            // The province list is requested with an empty keyword and needs no earlier answer.
            name.equals("Provinsi", ignoreCase = true) -> {
                presenter?.let { p ->
                    p.disposables.add(p.apiService.getProvincesByKeyword("", ProvinsiCallback(p, name, index)))
                }
            }
            name.equals("Kota", ignoreCase = true) -> {
                // Only the field directly above is checked for null; a null answer further up is
                // sent as an empty string.
                if (dataFieldMergeList[index - 1].answer != null) {
                    presenter?.let { p ->
                        p.disposables.add(
                            p.apiService.getCitiesByKeyword(KotaCallback(p, name, index), "", dataFieldMergeList[index - 1].answer ?: "")
                        )
                    }
                } else {
                    showErrorMessage("Pilih Provinsi Kamu")
                }
            }

            // Sends the province answer (index - 2) and the city answer (index - 1).
            name.equals("Kecamatan", ignoreCase = true) -> {
                if (dataFieldMergeList[index - 1].answer != null) {
                    presenter?.let { p ->
                        p.disposables.add(
                            p.apiService.getDistricts(
                                dataFieldMergeList[index - 2].answer ?: "",
                                dataFieldMergeList[index - 1].answer ?: "",
                                KecamatanCallback(p, name, index)
                            )
                        )
                    }
                } else {
                    showErrorMessage("Pilih Kota Kamu")
                }
            }

            // Sends province, city and district, found three, two and one places above.
            name.equals("Kelurahan", ignoreCase = true) -> {
                if (dataFieldMergeList[index - 1].answer != null) {
                    presenter?.let { p ->
                        p.disposables.add(
                            p.apiService.getSubDistricts(
                                dataFieldMergeList[index - 3].answer ?: "",
                                dataFieldMergeList[index - 2].answer ?: "",
                                dataFieldMergeList[index - 1].answer ?: "",
                                KelurahanCallback(p, name, index)
                            )
                        )
                    }
                } else {
                    showErrorMessage("Pilih Kecamatan Kamu")
                }
            }

            // Needs the four answers above it, so Kode Pos must come right after Kelurahan.
            name.equals("Kode Pos", ignoreCase = true) -> {
                if (dataFieldMergeList[index - 1].answer != null) {
                    presenter?.let { p ->
                        p.disposables.add(
                            p.apiService.getZipCodes(
                                dataFieldMergeList[index - 4].answer ?: "",
                                dataFieldMergeList[index - 3].answer ?: "",
                                dataFieldMergeList[index - 2].answer ?: "",
                                dataFieldMergeList[index - 1].answer ?: "",
                                KodePosCallback(p, name, index)
                            )
                        )
                    }
                } else {
                    showErrorMessage("Pilih Kelurahan Kamu")
                }
            }
        }
    }

    /**
     * A null position, or -1, means the date is not tied to a field and is ignored.
     */
    override fun onItemSelect(year: Int, month: Int, day: Int, date: String, position: Int?) {
        if (position != null && position != -1) {
            // onInputChanged writes the date but does not save, so the save right after is needed.
            presenter?.let { p ->
                p.view.onInputChanged(position, date)
            }
            presenter?.saveFields(dataFieldMergeList)
        }
    }

    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog,
        value: String?,
        valueIndex: Int,
        fieldIndex: Int,
        keyEntries: Array<String>,
        itemName: String,
        dialogIndex: Int,
        tag: String?
    ) {
        // The tags match the fragment tags used in showListPicker and showDropDownPicker. An
        // unknown tag changes nothing, but the dialog is still dismissed.
        when (tag) {
            "SHOW_PLACE" -> {
                // The selected value is passed both as the answer and as the field code;
                // dialogIndex identifies the field.
                presenter?.view?.onFieldSelected(value, dialogIndex, value)
                presenter?.saveFields(dataFieldMergeList)
            }
            "ON_DROP_DOWN" -> {
                presenter?.let { p ->
                    val key: String = keyEntries[fieldIndex]
                    when (itemName) {
                        "businessPlaceOwnershipStatus" -> {
                            // "Sewa" makes the two fields after this dropdown enabled and
                            // mandatory; any other value turns both off.
                            if (value == "Sewa") p.view.setSubFieldsEnabled(dialogIndex, true)
                            else p.view.setSubFieldsEnabled(dialogIndex, false)
                        }
                        "marriageStatus" -> {
                            // "Kawin" makes the next field mandatory; any other value makes it
                            // optional.
                            if (value == "Kawin") p.view.setNextFieldMandatoryFlag(dialogIndex, true)
                            else p.view.setNextFieldMandatoryFlag(dialogIndex, false)
                        }
                    }
                    // Runs after the flag changes, so the refresh inside onDropdownChanged already
                    // shows the new enabled and mandatory state.
                    p.view.onDropdownChanged(value, dialogIndex, key)
                }
                presenter?.saveFields(dataFieldMergeList)
            }
        }
        dialog.dismiss()
    }

    override fun onDropdownChanged(value: String?, index: Int, keyValue: String?) {
        // The field name is stored as keyValue; the keyValue argument is not used.
        setAnswerAt(value, index, dataFieldMergeList[index].name)
        adapter?.notifyDataSetChanged()
        presenter?.saveFields(dataFieldMergeList)
    }

    override fun onInputChanged(index: Int, data: String) {
        setAnswerAt(data, index, dataFieldMergeList[index].name)
        adapter?.notifyDataSetChanged()
    }

    override fun showListPicker(title: String, fieldIndex: Int, list: List<String>) {
        // Items are sorted alphabetically and the key array is empty; the title is also passed as
        // the item name.
        ListPickerDialog.newInstance(
            title,
            list.toTypedArray().sortedArray(),
            emptyArray(),
            title,
            fieldIndex
        ).show(supportFragmentManager, "SHOW_PLACE")
    }

    override fun showDropDownPicker(map: Map<String, String>, title: String, fieldIndex: Int, name: String) {
        val sortedMap = TreeMap<String, String>(map)
        val keySet = map.keys.toTypedArray().sortedArray()

        ListPickerDialog.newInstance(
            title,
            map.values.toTypedArray().sortedArray(),
            keySet,
            name,
            fieldIndex
        ).show(supportFragmentManager, "ON_DROP_DOWN")
    }

    override fun showDatePicker(title: String, fieldIndex: Int, name: String) {
        // The KTP issue date starts from the presenter's ktpDateValue and can be any day from 65
        // years ago up to today. Every other date field starts from dateValue and runs from 65
        // years ago to 21 years ago. If today is in year Y, the range is Y-65 to Y-21 on the same
        // month and day.
        if (name == "dateOfIssueKtp") {
            SpinnerDatePickerDialog.newInstance(
                title,
                fieldIndex,
                presenter?.ktpDateValue!!,
                presenter?.dateMonth!!,
                presenter?.dateDay!!,
                presenter?.let {
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, get(Calendar.YEAR) - 65)
                    }.timeInMillis
                }!!,
                presenter?.let {
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, get(Calendar.YEAR))
                    }.timeInMillis
                }!!
            ).showDialog(supportFragmentManager)
        } else {
            SpinnerDatePickerDialog.newInstance(
                title,
                fieldIndex,
                presenter?.dateValue!!,
                presenter?.dateMonth!!,
                presenter?.dateDay!!,
                presenter?.let {
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, get(Calendar.YEAR) - 65)
                    }.timeInMillis
                }!!,
                presenter?.let {
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, get(Calendar.YEAR) - 21)
                    }.timeInMillis
                }!!
            ).showDialog(supportFragmentManager)
        }
    }

    override fun closeScreen() = finish()
    /**
     * Called by the presenter; onSectionsLoaded can also turn the button on directly.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        buttonSubmitKyc.isEnabled = (enabled)
    }
    /**
     * Changes the two fields after index and expects them to exist; this does not refresh the
     * adapter.
     */
    override fun setSubFieldsEnabled(index: Int, enabled: Boolean) {
        dataFieldMergeList.get(index + 1).properties?.mandatory = (enabled)
        dataFieldMergeList[index + 1].properties?.enabled = (enabled)
        dataFieldMergeList[index + 2].properties?.mandatory = (enabled)
        dataFieldMergeList[index + 2].properties?.enabled = (enabled)
    }
    override fun setNextFieldMandatoryFlag(index: Int, value: Boolean) {
        dataFieldMergeList.get(index + 1).properties?.mandatory = (value)
    }

    override fun showLoading() = showProgressDialog(this)

    override fun hideLoading() = dismissProgressDialog()

    /**
     * Request code 11 is the one used in requestCameraPermission. After a denial, Android returns
     * false from shouldShowRequestPermissionRationale once the user has chosen not to be asked
     * again, so the rationale dialog is shown. Otherwise the permission is requested again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 11) {
            if (allPermissionsGranted(grantResults)) {
                // Starts the camera with the URL saved earlier by onNavigateNext.
                startActivity(KycRouter.cameraIntent(pendingPhotoUrl))
            } else {
                presenter?.let { p ->
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.CAMERA)
                    ) {
                        p.view.showPermissionRationale()
                    } else {
                        p.view.requestCameraPermission()
                    }
                }
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun requestCameraPermission() {
        ActivityCompat
            .requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA), 11
            )
    }

    /**
     * Clears the answers after startIndex up to and including endIndex; startIndex keeps its
     * answer. Example: clearAnswerRange(10, 14) clears 11, 12, 13 and 14.
     */
    private fun clearAnswerRange(startIndex: Int, endIndex: Int) {
        for (i in (startIndex + 1)..endIndex) {
            dataFieldMergeList[i].answer = null
        }
    }

    /**
     * Used for the field after an answered npwpPhoto; index + 1 must be within the list.
     */
    fun setNextFieldMandatory(index: Int) {
        dataFieldMergeList[index + 1].properties?.mandatory = true
    }

    private fun setAnswerAt(value: String?, index: Int, keyValue: String?) {
        // An index at or past the end of the list is ignored without an error.
        if (index < dataFieldMergeList.size) {
            dataFieldMergeList[index].answer = value
            dataFieldMergeList[index].keyValue = keyValue
        }
    }

    override fun openMapPicker(fieldIndex: Int, title: String) {
        val intent = Intent(this, MapPickerActivity::class.java)
        // The launcher callback writes its result at this index; title is not sent.
        intent.putExtra("positionId", fieldIndex)

        mapPickerLauncher.launch(intent)
    }

    override fun showPermissionRationale() {
        // ForceSettingsListener receives this activity; the last argument is passed through as it
        // stands.
        showAlertDialog(this, null, getString(R.string.message_force_permission),
            null, ForceSettingsListener(this), 45)
    }

    override fun onFieldSelected(value: String?, valueIndex: Int, fieldCode: String?) {
        // Matches on the field title, whereas onRegionPick matches on the name it is given.
        val fieldName = dataFieldMergeList[valueIndex].title
        setAnswerAt(value, valueIndex, dataFieldMergeList[valueIndex].name)

        // A new choice clears the dependent address answers below it. With Kode Pos present,
        // Provinsi at 10 clears 11 to 14; without it, Provinsi at 10 clears 11 to 13.
        if (postalCodeRequired) {
            when {
                fieldName.equals("Provinsi", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 4)
                fieldName.equals("Kota", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 3)
                fieldName.equals("Kecamatan", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 2)
                fieldName.equals("Kelurahan", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 1)
            }
        } else {
            when {
                fieldName.equals("Provinsi", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 3)
                fieldName.equals("Kota", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 2)
                fieldName.equals("Kecamatan", ignoreCase = true) -> clearAnswerRange(valueIndex, valueIndex + 1)
            }
        }
        adapter?.notifyDataSetChanged()
        presenter?.saveFields(dataFieldMergeList)
    }

    override fun submitKyc(requestId: String?) {
        // Loading is shown before the request; ProfileSubmitCallback receives the presenter and
        // the module.
        presenter?.let { p ->
            p.view.showLoading()
            p.disposables.add(
                p.apiService.getKycMerchantModuleList(
                    "880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5", requestId, module,
                    ProfileSubmitCallback(p, module)
                )
            )
        }
    }

    override fun onSectionsLoaded(name: String, fieldKycArrayList: MutableList<SectionKyc>) {
        // The shared list is emptied in place so the adapter keeps the same instance.
        dataFieldMergeList.clear()
        // Only businessOwnerData and businessData are restored from preferences. Server answers
        // are then merged into those restored entries, matched by field name.
        if (preferences.ownerDataKyc != null && (name == "businessOwnerData" || name == "businessData")) {
            dataFieldMergeList.addAll(preferences.ownerDataKyc ?: emptyList())
            for (field in fieldKycArrayList) {
                val fieldList: MutableList<FieldKyc> = field.fields ?: emptyList<FieldKyc>().toMutableList()
                // index is the position inside this section's field list. The merged list entry is
                // looked up by field name.
                for (index in fieldList.indices) {

                    //for KK
                    if (fieldList[index].name == "kkPhoto") {
                        if (!fieldList[index].answer.isNullOrEmpty()) {
                            // A non-empty kkPhoto answer from the server replaces the restored
                            // one; continue moves to the next field.
                            dataFieldMergeList.firstOrNull { it.name == "kkPhoto" }?.answer = fieldList[index].answer!!
                            continue
                        }
                    }

                    // for NPWP

                    if (fieldList[index].name == "npwpPhoto") {
                        if (!fieldList[index].answer.isNullOrEmpty()) {
                            dataFieldMergeList.firstOrNull { it.name == "npwpPhoto" }?.answer = fieldList[index].answer!!
                        }
                    }
                }
            }
            // Any field titled "Kode Pos" turns on the five-field address layout that
            // onFieldSelected expects.
            for (field in dataFieldMergeList) {
                if (field.title.equals("Kode Pos", ignoreCase = true)) postalCodeRequired = true
            }
            // Counts image fields with an answer. Once the fourth is seen, the submit button is
            // enabled; it is never disabled here.
            var photoAnswerCount = 0
            for ((position, field) in dataFieldMergeList.withIndex()) {
                if (field.properties?.dataType == "IMAGE" && field.answer != null) photoAnswerCount++
                if (photoAnswerCount == 4) buttonSubmitKyc.isEnabled = (true)
                if (field.name == "npwpPhoto" && !field.answer.isNullOrEmpty()) {
                    // The loop position in the merged list picks the list entry. The field after an
                    // answered NPWP photo becomes mandatory.
                    setNextFieldMandatory(position)
                }
            }
            // A second refresh follows after the branch, so both branches end with the adapter
            // updated.
            adapter?.notifyDataSetChanged()
        } else {
            // Fresh load: every section's fields go into the flat list in order.
            for (field in fieldKycArrayList) {
                val fields: MutableList<FieldKyc> = field.fields ?: emptyList<FieldKyc>().toMutableList()
                for (field1 in fields) {
                    // Only the field at index 0 in a section gets the section title, so each
                    // section's heading sits on its first field.
                    if (field1.index == 0) field1.section = field.title
                    dataFieldMergeList.add(field1)
                }
            }
            for (field in dataFieldMergeList) {
                if (field.title.equals("Kode Pos", ignoreCase = true)) postalCodeRequired = true
            }
            var photoAnswerCount = 0
            // Same photo count and NPWP rule as the restore branch, here applied to the server
            // answers.
            for ((position, field) in dataFieldMergeList.withIndex()) {
                if (field.properties?.dataType == "IMAGE" && field.answer != null) photoAnswerCount++
                if (photoAnswerCount == 4) buttonSubmitKyc.isEnabled = (true)
                if (field.name == "npwpPhoto" && !field.answer.isNullOrEmpty()) {
                    setNextFieldMandatory(position)
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun openPhotoDetail(urlLink: String?) {
        val intent = Intent(this, PhotoDetailActivity::class.java)
        intent.putExtra("urlLink", urlLink)
        startActivity(intent)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun onNavigateNext(name: String, title: String, photoUrl: String?) {
        // The URL is kept in a field so the permission result can start the camera after the user
        // grants access.
        pendingPhotoUrl = photoUrl ?: ""
        preferences.fieldName = name
        // The field name and photo type are stored in preferences for the camera screen to read.
        preferences.typePhoto = "1"
        if (hasCameraPermission()) {
            startActivity(KycRouter.cameraIntent(pendingPhotoUrl))
        } else {
            // Without the permission, the camera starts only from onRequestPermissionsResult,
            // using pendingPhotoUrl.
            askCameraPermission(this)
        }
    }
}
