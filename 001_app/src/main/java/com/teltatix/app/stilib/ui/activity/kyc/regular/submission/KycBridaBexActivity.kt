package com.teltatix.app.stilib.ui.activity.kyc.regular.submission

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.dialog.KycSubmitClickListener
import app.kyc.di.InjectableKycActivity
import app.kyc.di.LocationPickerResultCallback
import app.kyc.fields.KycFormAdapter
import app.kyc2.KycFormPresenter
import app.kyc2.KycFormView
import app.image.Navigator
import app.kyc2.KycSectionsCallback
import app.kyc2.PlacesCallbackA
import app.kyc2.PlacesCallbackB
import app.kyc2.PlacesCallbackC
import app.kyc2.PlacesCallbackD
import app.kyc2.PlacesCallbackE
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.teltatix.app.stilib.data.model.response.SectionKyc
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.verification.PhotoDetailActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fills in one module of a BridaBex KYC submission (business owner, business or documents): the
 * module's fields load on every resume, answers are kept in preferences while the screen lives,
 * and the save button sends them through KycSubmitClickListener.
 */
@AndroidEntryPoint
class KycBridaBexActivity : InjectableKycActivity<KycFormPresenter>(), KycFormView,
    KycFormAdapter.KycFormListener {

    lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    lateinit var module: String
    lateinit var subsId: String
    private lateinit var status: String

    @JvmField
    var fieldAdapter: KycFormAdapter? = null

    private val mapPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationPickerResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KycFormPresenter(preferences, apiService, this)
        setContentView(R.layout.activity_merchant_kyc_step)
        intent.getStringExtra("title")?.let { title = it }

        dataFieldMergeList = ArrayList()
        module = intent.getStringExtra("dataProfile") ?: ""
        subsId = intent.getStringExtra("submitId") ?: ""
        status = intent.getStringExtra("status") ?: ""
        preferences.setModuleName(module)
        preferences.setSubsId(subsId)

        fieldAdapter = KycFormAdapter(this, dataFieldMergeList, this, status)
        findViewById<ListView>(R.id.listModuleKyc).adapter = fieldAdapter
        findViewById<Button>(R.id.buttonSubmitKyc).setOnClickListener(KycSubmitClickListener(SAVE_ACTION, this))
    }

    override fun onResume() {
        super.onResume()
        // Fields are requested on every resume, including returns from the camera and map screens.
        presenter?.let {
            it.view.showProgress()
            it.disposables.add(it.remoteApi.getKycMerchantList(FORM_ID, subsId, module, KycSectionsCallback(it)))
        }
    }

    override fun onPause() {
        super.onPause()
        preferences.setOwnerDataKyc(dataFieldMergeList)
    }

    override fun onDestroy() {
        presenter?.dispose()
        // Clearing the cache on destroy makes the next launch start from server data.
        if (!isChangingConfigurations) preferences.setOwnerDataKyc(null)
        fieldAdapter = null
        super.onDestroy()
    }

    fun openMapPicker(position: Int) {
        mapPickerLauncher.launch(Intent(this, MapPickerActivity::class.java).putExtra("positionId", position))
    }

    private fun setAnswerAt(value: String?, index: Int) {
        // An index past the end is ignored.
        if (index < dataFieldMergeList.size) {
            dataFieldMergeList[index].answer = value
            dataFieldMergeList[index].keyValue = dataFieldMergeList[index].name
        }
    }

    private fun refresh() {
        fieldAdapter?.notifyDataSetChanged()
        presenter?.validateMandatoryAnswers(dataFieldMergeList)
    }

    /**
     * Only the first field of each section carries the section title. An answer given here and not
     * saved yet (kept in preferences) stays over an empty one when the fields reload on resume.
     */
    override fun showSections(sections: List<SectionKyc>) {
        val kept = preferences.getOwnerDataKyc().orEmpty().associateBy { it.name }
        dataFieldMergeList.clear()
        for (section in sections) {
            for (field in section.fields ?: emptyList()) {
                if (field.index == 0) field.section = section.title
                dataFieldMergeList.add(kept[field.name]?.takeIf { field.answer.isNullOrEmpty() && it.answer != null } ?: field)
            }
        }
        refresh()
    }

    override fun onFormSubmitted() = finish()

    override fun showValidationResult(isValid: Boolean) {
        findViewById<Button>(R.id.buttonSubmitKyc).isEnabled = isValid
    }

    override fun showPlaces(index: Int, title: String, places: List<String>) {
        val items = places.sorted().toTypedArray()
        AlertDialog.Builder(this).setTitle(title)
            .setItems(items) { _, which -> showSectionTitle(index, items[which]) }
            .show()
    }

    override fun showPlaceSelection(index: Int, isEnabled: Boolean) {
        dataFieldMergeList.getOrNull(index)?.properties?.enabled = isEnabled
        fieldAdapter?.notifyDataSetChanged()
    }

    override fun showSectionTitle(index: Int, title: String) {
        setAnswerAt(title, index)
        refresh()
    }

    override fun showSectionName(index: Int, name: String) = showSectionTitle(index, name)

    override fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun showLoading() = showProgress()

    override fun showEmptyState() = refresh()

    override fun showFieldError(tag: String, index: Int, message: String) = showError(message)

    override fun showFieldValue(tag: String, index: Int, value: String) = showSectionTitle(index, value)

    override fun onDropdownRequested(items: Map<String, String>, fieldName: String, position: Int, type: String) {
        val keys = items.keys.sorted()
        AlertDialog.Builder(this).setTitle(fieldName)
            .setItems(keys.map { items[it] }.toTypedArray()) { _, which ->
                onDropdownSelected(items[keys[which]], position, keys[which])
            }
            .show()
    }

    override fun onFieldValueChanged(value: String?, position: Int, name: String?) {
        setAnswerAt(value, position)
        presenter?.validateMandatoryAnswers(dataFieldMergeList)
    }

    override fun onDateRequested(position: Int, name: String?) {
        DatePickerDialog(this).apply {
            setOnDateSetListener { _, year, month, day ->
                showSectionTitle(position, String.format("%02d/%02d/%04d", day, month + 1, year))
            }
        }.show()
    }

    override fun onLocationSet(position: Int, latitude: String?, longitude: String?, address: String?, name: String?) {
        setAnswerAt("$latitude;$longitude;$address", position)
    }

    override fun onPhotoCaptured(position: Int, currentPhotoPath: String?) {
        setAnswerAt(currentPhotoPath, position)
        refresh()
    }

    override fun onDropdownSelected(newDropdown: String?, position: Int, name: String?) {
        setAnswerAt(newDropdown, position)
        refresh()
    }

    override fun onStatusChanged(status: String?) {
        this.status = status ?: ""
    }

    override fun onLinkOpened(url: String?, title: String, status: String?) {
        url?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }

    override fun onItemTitleClick(position: Int, title: String) = openMapPicker(position)

    override fun onAnswerClick(answer: String?) {
        startActivity(Intent(this, PhotoDetailActivity::class.java).putExtra("urlLink", answer))
    }

    override fun onDispatchClick(entries: Map<String, String>, title: String, position: Int, name: String) =
        onDropdownRequested(entries, title, position, name)

    override fun onFieldTitleClick(title: String, position: Int, name: String) = onDateRequested(position, name)

    /** The field's photo guide leads to the photo screen, which uploads the photo into this module. */
    override fun onGuideClick(name: String, title: String, guideLink: String?) {
        preferences.setFieldName(name)
        preferences.setTypePhoto("1")
        startActivity(Navigator.intents.viewUrlIntent(guideLink))
    }

    /**
     * Region fields sit in the order Provinsi, Kota, Kecamatan, Kelurahan, Kode Pos; each list is
     * asked with the answers right above it.
     */
    override fun onEditClick(position: Int, title: String) {
        val p = presenter ?: return
        val above = { back: Int -> dataFieldMergeList.getOrNull(position - back)?.answer ?: "" }
        if (!title.equals("Provinsi", ignoreCase = true) && dataFieldMergeList.getOrNull(position - 1)?.answer == null) {
            showError(getString(R.string.message_choose_region_above))
            return
        }
        val request = when {
            title.equals("Provinsi", ignoreCase = true) -> p.remoteApi.getProvincesByKeyword("", PlacesCallbackA(p, title, position))
            title.equals("Kota", ignoreCase = true) -> p.remoteApi.getCitiesByKeyword(PlacesCallbackB(p, title, position), "", above(1))
            title.equals("Kecamatan", ignoreCase = true) -> p.remoteApi.getDistricts(above(2), above(1), PlacesCallbackC(p, title, position))
            title.equals("Kelurahan", ignoreCase = true) ->
                p.remoteApi.getSubDistricts(above(3), above(2), above(1), PlacesCallbackD(p, title, position))
            title.equals("Kode Pos", ignoreCase = true) ->
                p.remoteApi.getZipCodes(above(4), above(3), above(2), above(1), PlacesCallbackE(p, title, position))
            else -> return
        }
        p.disposables.add(request)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE_LOCATION = 14
        /** Any KycSubmitClickListener action past 2 saves this screen's answers. */
        private const val SAVE_ACTION = 3
        private const val FORM_ID = "880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5"
    }
}
