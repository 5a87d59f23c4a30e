/*
 * Shows one KYC merchant module as a single flat list of fields and keeps each field's answer in
 * step with a presenter, which loads the sections, fetches address options and decides whether
 * submit is enabled. Sections from the presenter are flattened into dataFieldMergeList, which the
 * adapter displays. Edits, picker choices and date choices write into that list, and most paths
 * then pass it back through onFieldsChanged. The address fields Provinsi, Kota, Kecamatan,
 * Kelurahan and optionally Kode Pos are read and cleared by fixed offsets, so they must sit next
 * to each other in that order. Dialog results are routed by the tags "ON_DROP_DOWN" and
 * "SHOW_PLACE", and the camera opens at once or after permission request 11 is granted.
 */
package com.teltatix.app.kyc_v2.merchant.module

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.dialog.SpinnerDatePickerDialog
import com.teltatix.app.kyc_v2.merchant.module.adapter.KycMerchantModuleAdapter
import com.teltatix.app.kyc_v2.merchant.photo.PhotoDetailActivity
import com.teltatix.app.network.model.FieldKyc
import com.teltatix.app.network.model.SectionKyc
import dagger.hilt.android.AndroidEntryPoint
import ja.ViewRecycledListener
import java.util.Calendar
import java.util.TreeMap
import o7.SubmitClickListener
import v2.PermissionCompat
import v8.KycRouter
import we.KycMerchantModulePresenter
import we.KycMerchantModuleView
import we.MvpActivity
import we.PermissionRationaleClickListener

@AndroidEntryPoint
class KycMerchantModuleActivity : MvpActivity<KycMerchantModulePresenter>(), KycMerchantModuleView,
    KycMerchantModuleAdapter.KycFieldListener,
    SpinnerDatePickerDialog.OnItemSelectListener,
    ListPickerDialog.ListPickerAdapter.OnItemSelectListener {

    /**
     * Holds the tag from onAddressSaved so the camera can still be opened with it once the
     * permission result arrives.
     */
    private var pendingUrl = ""
    private lateinit var adapter: KycMerchantModuleAdapter
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, and every
     * position passed around this class indexes into it.
     */
    private lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    /**
     * Becomes true once any field titled Kode Pos is seen, and renderSections never resets it. It
     * decides how many fields after a changed address level are cleared.
     */
    private var postalCodeRequired: Boolean = false

    private lateinit var module: String
    private lateinit var subsId: String
    private lateinit var status: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KycMerchantModulePresenter(preferences, apiService, this)
        setContentView(R.layout.activity_merchant_module_kyc)
        showToolbarBackButton(true)
        val title = intent.getStringExtra("title")
        setToolbarTitle(title ?: "")
        dataFieldMergeList = ArrayList()
        // Missing extras become empty strings, so these lateinit fields are always set before use.
        module = intent.getStringExtra("dataProfile") ?: ""
        subsId = intent.getStringExtra("submitId") ?: ""
        status = intent.getStringExtra("status") ?: ""

        preferences.moduleName = module
        preferences.subsId = subsId

        // Built over the shared list, so changes show only after notifyDataSetChanged.
        adapter = KycMerchantModuleAdapter(this, dataFieldMergeList, this, status)
        val listField = findViewById<ListView>(R.id.listModuleKyc)
        listField.setRecyclerListener(ViewRecycledListener())
        listField.adapter = adapter
        val buttonField = findViewById<AppCompatButton>(R.id.buttonSubmitKyc)
        buttonField.setOnClickListener(SubmitClickListener(this, 3))
    }

    /**
     * Flattens every section's fields in order, and the field with index 0 carries its section's
     * title. For example, section A with fields 0 and 1 and section B with field 0 give three
     * rows, with titles on positions 0 and 2.
     */
    override fun renderSections(sections: List<SectionKyc>) {
        dataFieldMergeList.clear()
        for (section in sections) {
            (section.fields ?: emptyList()).forEach {
                if (it.index == 0) it.section = section.title
                dataFieldMergeList.add(it)
            }
        }


        for (field in dataFieldMergeList) {
            val title = field.title
            if (title.equals("Kode Pos", ignoreCase = true)) {
                postalCodeRequired = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Records the field name and photo type in preferences first. The camera then opens now if
     * permission is held, or later from onRequestPermissionsResult using pendingUrl.
     */
    override fun onAddressSaved(name: String, title: String, tag: String?) {
        pendingUrl = tag ?: ""

        preferences.fieldName = name
        preferences.typePhoto = "1"

        if (hasCameraPermission()) {
            startActivity(KycRouter.cameraIntent(pendingUrl))
        } else askCameraPermission()
    }

    override fun onPhotoRequested(tag: String?) {
        val intent = Intent(this, PhotoDetailActivity::class.java)
        intent.putExtra("urlLink", tag)
        startActivity(intent)
    }

    override fun onFieldValueChanged(position: Int, value: String) {
        // The stored key is always the field's own name, not a value from the adapter.
        setFieldAnswer(value, position, dataFieldMergeList[position].name)
        presenter?.onFieldsChanged(dataFieldMergeList)
    }

    fun setFieldAnswer(data: String, position: Int, key: String) {
        val field = dataFieldMergeList[position]
        field.answer = data
        field.keyValue = key
    }

    /**
     * Toggles mandatory on the two fields directly after position, which must both exist. A field
     * with null properties is left as is.
     */
    override fun setMandatoryAt(position: Int, enabled: Boolean) {
        dataFieldMergeList[position + 1].properties?.mandatory = enabled
        dataFieldMergeList[position + 2].properties?.mandatory = enabled
    }

    override fun showPlacePicker(title: String, index: Int, list: List<String>) {
        // Options are sorted alphabetically and get an empty key array, and the SHOW_PLACE tag
        // sends the choice to the SHOW_PLACE branch below.
        ListPickerDialog.Factory.newInstance(
            title,
            list.toTypedArray().sortedArray(),
            arrayOf<String>(),
            title,
            index
        ).show(supportFragmentManager, "SHOW_PLACE")
    }

    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog,
        s: String,
        id: Int,
        position: Int,
        keyEntries: Array<String>,
        itemName: String,
        index: Int,
        tag: String?
    ) {
        // The key is taken at the same position as the chosen value, which works because
        // onFormSubmitted builds both arrays from one sorted map. For
        // businessPlaceOwnershipStatus, "Sewa" makes the two following fields mandatory and any
        // other choice makes them optional.
        if (tag == "ON_DROP_DOWN") {
            presenter?.let { presenter ->
                val key = keyEntries[position]
                if ("businessPlaceOwnershipStatus" == itemName) {
                    if ("Sewa" == s) presenter.setMandatoryAt(index, true)
                    else presenter.setMandatoryAt(index, false)
                }
                presenter.onFieldSelected(s, index, key)
            }
            presenter?.onFieldsChanged(dataFieldMergeList)
        } else if (tag == "SHOW_PLACE") {
            // The chosen text is passed as both value and key.
            presenter?.onPlaceSelected(s, index, s)
            presenter?.onFieldsChanged(dataFieldMergeList)
        }
        // Runs for every tag, including unknown ones.
        dialog.dismiss()
    }

    override fun onItemSelect(day: Int, month: Int, year: Int, date: String, index: Int?) {
        // A null or -1 index means the date belongs to no field and is ignored.
        if (index != null && index != -1) {
            presenter?.updateFieldValue(index, date)
            presenter?.onFieldsChanged(dataFieldMergeList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera or photo screen, so the list
        // is rebuilt from the presenter each time.
        presenter?.getModuleList()
    }

    /**
     * Reads parent answers by fixed offsets. With Provinsi at 4, Kota at 5, Kecamatan at 6,
     * Kelurahan at 7 and Kode Pos at 8, choosing Kode Pos reads 7 as the sub-district and 4, 5 and
     * 6 as province, city and district. If the direct parent is unanswered, a toast is shown and
     * nothing is requested.
     */
    override fun onDropdownSelected(position: Int, name: String) {
        if (name.equals("Provinsi", ignoreCase = true)) {
            presenter?.getProvinsi("", name, position)
        } else if (name.equals("Kota", ignoreCase = true)) {
            val data = dataFieldMergeList[position - 1].answer
            if (data != null) presenter?.getKota(data, name, position)
            else showToast("Pilih Provinsi Kamu")
        } else if (name.equals("Kecamatan", ignoreCase = true)) {
            val cityName = dataFieldMergeList[position - 1].answer
            if (cityName != null) {
                val provinceName = dataFieldMergeList[position - 2].answer ?: ""
                presenter?.getKecamatan(provinceName, cityName, name, position)
            } else showToast("Pilih Kota Kamu")
        } else if (name.equals("Kelurahan", ignoreCase = true)) {
            val district = dataFieldMergeList[position - 1].answer
            if (district != null) {
                val provinceName = dataFieldMergeList[position - 3].answer ?: ""
                val cityName = dataFieldMergeList[position - 2].answer ?: ""
                presenter?.getKelurahan(provinceName, cityName, district, name, position)
            } else showToast("Pilih Kecamatan Kamu")
        } else if (name.equals("Kode Pos", ignoreCase = true)) {
            val subDistrict = dataFieldMergeList[position - 1].answer
            if (subDistrict != null) {
                val provinceName = dataFieldMergeList[position - 4].answer ?: ""
                val cityName = dataFieldMergeList[position - 3].answer ?: ""
                val district = dataFieldMergeList[position - 2].answer ?: ""
                presenter?.getZipCode(provinceName, cityName, district, subDistrict, name, position)
            } else showToast("Pilih Kelurahan Kamu")
        }
    }

    override fun onItemSelectSearch(s: String?) {
        presenter?.submitForm(s, module)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Looks the button up each time instead of keeping a reference.
        findViewById<AppCompatButton>(R.id.buttonSubmitKyc).isEnabled = enabled
    }

    override fun onFieldSelected(value: String, index: Int, key: String) {
        setFieldAnswer(value, index, dataFieldMergeList[index].name)
        adapter.notifyDataSetChanged()
        presenter?.onFieldsChanged(dataFieldMergeList)
    }

    override fun onDateSelected(index: Int, title: String) {
        // Each !! throws if there is no presenter.
        val day = presenter?.day!!
        val month = presenter?.month!!
        val year = presenter?.year!!

        // The selectable birth date lies between 65 and 21 years ago.
        val minDate = presenter?.let {
            val minDate = Calendar.getInstance()
            // Both limits are counted back from the current moment. If today falls in year Y, the
            // range runs from the same day in Y-65 to the same day in Y-21.
            minDate.set(Calendar.YEAR, minDate[Calendar.YEAR] - 65)
            minDate.timeInMillis
        }!!

        val maxDate = presenter?.let {
            val maxDate = Calendar.getInstance()
            maxDate.set(Calendar.YEAR, maxDate[Calendar.YEAR] - 21)
            maxDate.timeInMillis
        }!!

        SpinnerDatePickerDialog.Factory.newInstance(
            title,
            index,
            day,
            month,
            year,
            minDate,
            maxDate
        ).showDialog(supportFragmentManager)
    }

    override fun onFormSubmitted(
        map: Map<String, String>,
        title: String,
        index: Int,
        name: String
    ) {
        // The TreeMap orders entries by key, so the keys and values arrays stay aligned by index
        // and the list is shown in key order.
        val hashMap = TreeMap(map)
        val keys = hashMap.keys.toTypedArray()
        val values = hashMap.values.toTypedArray()
        ListPickerDialog.Factory.newInstance(
            title,
            values,
            keys,
            name,
            index
        ).show(supportFragmentManager, "ON_DROP_DOWN")
    }

    override fun onAnswerChanged(index: Int, value: String) {
        // Only forwards the change, and the list itself is not touched here.
        presenter?.onFieldValueChanged(index, value)
    }

    /**
     * Sets the chosen answer, then clears the lower address levels that depended on it. With Kode
     * Pos present, a Provinsi change at 4 clears 5 to 8. Without it, the same change clears 5 to
     * 7, and a Kelurahan change clears nothing.
     */
    override fun onPlaceSelected(s: String, index: Int, key: String) {
        val t = dataFieldMergeList[index].title
        setFieldAnswer(s, index, dataFieldMergeList[index].name)

        if (postalCodeRequired) {
            if (t.equals("Provinsi", ignoreCase = true)) {
                clearAnswers(index, index + 4)
            } else if (t.equals("Kota", ignoreCase = true)) {
                clearAnswers(index, index + 3)
            } else if (t.equals("Kecamatan", ignoreCase = true)) {
                clearAnswers(index, index + 2)
            } else if (t.equals("Kelurahan", ignoreCase = true)) {
                clearAnswers(index, index + 1)
            }
        } else {
            if (t.equals("Provinsi", ignoreCase = true)) {
                clearAnswers(index, index + 3)
            } else if (t.equals("Kota", ignoreCase = true)) {
                clearAnswers(index, index + 2)
            } else if (t.equals("Kecamatan", ignoreCase = true)) {
                clearAnswers(index, index + 1)
            }
        }

        adapter.notifyDataSetChanged()
        presenter?.onFieldsChanged(dataFieldMergeList)
    }

    // Resets the answers of the dependent address fields after index, up to endIndex.
    private fun clearAnswers(index: Int, endIndex: Int) {
        // The range is empty when endIndex is not above index, so nothing is cleared.
        for (i in index + 1..endIndex) {
            dataFieldMergeList[i].answer = null
        }
    }

    override fun close() {
        finish()
    }

    override fun showPermissionRationale() {
        val message = getString(R.string.message_force_permission)
        showAlertDialog(
            null, message, getString(R.string.allow),
            PermissionRationaleClickListener(this)
        )
    }

    override fun requestCameraPermission() {
        // Code 11 must match the check in onRequestPermissionsResult.
        PermissionCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), 11)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 11) {
            // On a grant the pending camera intent is started. Otherwise the presenter is told
            // whether the system would still show a rationale.
            if (allPermissionsGranted(grantResults)) {
                startActivity(KycRouter.cameraIntent(pendingUrl))
            } else {
                presenter?.onCameraPermissionDenied(
                    PermissionCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.CAMERA"
                    )
                )
            }
        } else {
            // Other request codes fall through to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Unlike onFieldSelected, this does not call onFieldsChanged. The date path calls it
     * afterwards in onItemSelect.
     */
    override fun updateFieldValue(index: Int, value: String) {
        setFieldAnswer(value, index, dataFieldMergeList[index].name)
        adapter.notifyDataSetChanged()
    }
}
