/*
 * Shows a merchant KYC form as one flat ListView of fields merged from the sections, and acts as
 * the view that KycFormPresenter is built with in onCreate. Adapter edits and picks from the list
 * and date dialogs come back through the presenter's view callbacks. Those callbacks write answer
 * and keyValue into dataFieldMergeList, refresh the adapter and ask the presenter to revalidate
 * mandatory answers, which turns the submit button on or off. The area dropdowns Provinsi, Kota,
 * Kecamatan, Kelurahan and an optional Kode Pos are read by fixed offsets, so they must sit at
 * consecutive positions; changing one level clears the levels below it.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.business

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.teltatix.app.stilib.data.model.response.SectionKyc
import com.teltatix.app.stilib.ui.activity.kyc.regular.verification.PhotoDetailActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.dialog.spinner.SpinnerDatePickerDialog
import common.ViewRecycleListener
import dagger.hilt.android.AndroidEntryPoint
import app.kyc2.KycFieldAdapter
import app.kyc2.KycFormPresenter
import app.kyc2.KycFormView
import app.kyc2.KycMerchantHiltBase
import app.kyc2.KycMerchantSettingsDialogListener
import app.kyc2.KycMerchantSubmitClickListener
import app.image.Navigator
import java.util.Calendar
import java.util.TreeMap

@AndroidEntryPoint
class KycMerchantModuleActivity : KycMerchantHiltBase<KycFormPresenter>(), KycFormView, KycFieldAdapter.KycFieldListener,
    SpinnerDatePickerDialog.SpinnerSelectListener, ListPickerDialog.ListPickerAdapter.ItemPickListener {

    /**
     * The one list that every position in this class indexes; showSections clears and refills it
     * in place rather than replacing it.
     */
    lateinit var dataFieldMergeList: ArrayList<FieldKyc>
    private lateinit var adapter: KycFieldAdapter
    lateinit var module: String
    lateinit var subsId: String
    private lateinit var status: String
    /**
     * Set by showSections when any field is titled Kode Pos; it decides how many answers below a
     * changed area level get cleared.
     */
    private var hasPostalCode: Boolean = false

    override fun onFormSubmitted() {
        finish()
    }

    /**
     * Used for SHOW_PLACE picks: stores the chosen area and clears the levels beneath it. With a
     * postal code, Provinsi at position 5 clears 6 to 9; without one, it clears 6 to 8. Kelurahan
     * clears nothing when there is no postal code.
     */
    override fun showFieldError(data: String, position: Int, name: String) {
        val fieldTitle = dataFieldMergeList[position].title

        // The field's own name is stored as its keyValue.
        setFieldAnswer(data, position, dataFieldMergeList[position].name)

        if (hasPostalCode) {
            // when have postal code
            if (fieldTitle.equals("Provinsi", ignoreCase = true)) {
                clearAnswersInRange(position, position + 4)
            } else if (fieldTitle.equals("Kota", ignoreCase = true)) {
                clearAnswersInRange(position, position + 3)
            } else if (fieldTitle.equals("Kecamatan", ignoreCase = true)) {
                clearAnswersInRange(position, position + 2)
            } else if (fieldTitle.equals("Kelurahan", ignoreCase = true)) {
                clearAnswersInRange(position, position + 1)
            }
        } else {
            // when without postal code
            if (fieldTitle.equals("Provinsi", ignoreCase = true)) {
                clearAnswersInRange(position, position + 3)
            } else if (fieldTitle.equals("Kota", ignoreCase = true)) {
                clearAnswersInRange(position, position + 2)
            } else if (fieldTitle.equals("Kecamatan", ignoreCase = true)) {
                clearAnswersInRange(position, position + 1)
            }
        }

        adapter.notifyDataSetChanged()
        presenter?.validateMandatoryAnswers(dataFieldMergeList)
    }

    /**
     * Places are sorted alphabetically and passed with an empty key array. The title is also
     * passed as the item name, and the SHOW_PLACE tag sends the pick to showFieldError in
     * onItemPicked.
     */
    override fun showPlaces(position: Int, title: String, places: List<String>) {
        ListPickerDialog
            .newInstance(title, places.toTypedArray().sortedArray(), arrayOf(), title, position)
            .show(supportFragmentManager, "SHOW_PLACE")
    }

    /**
     * Reached from onAnswerChanged for typed answers; unlike showFieldValue it does not notify the
     * adapter.
     */
    override fun showSectionTitle(position: Int, data: String) {
        setFieldAnswer(data, position, dataFieldMergeList[position].name)
        presenter?.validateMandatoryAnswers(dataFieldMergeList)
    }

    override fun showSections(sectionList: List<SectionKyc>) {
        dataFieldMergeList.clear()

        // Sections with null fields add nothing; the field with index 0 in each section carries
        // that section's title.
        for (item in sectionList) {
            val itemArray = item.fields ?: emptyList()
            for (j in itemArray) {
                if (j.index == 0)
                    j.section = item.title
                dataFieldMergeList.add(j)
            }
        }

        for (i in dataFieldMergeList) {
            if (i.title.equals("Kode Pos", ignoreCase = true)) {
                hasPostalCode = true
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * mainData is not stored; keyValue becomes the field name, as in setFieldAnswer's other
     * callers.
     */
    override fun showFieldValue(data: String, position: Int, mainData: String) {
        setFieldAnswer(data, position, dataFieldMergeList[position].name)
        adapter.notifyDataSetChanged()
        presenter?.validateMandatoryAnswers(dataFieldMergeList)
    }

    fun setFieldAnswer(data: String, position: Int, key: String) {
        dataFieldMergeList[position].answer = data
        dataFieldMergeList[position].keyValue = key
    }

    /**
     * Reached when camera permission is denied and no rationale should be shown; it shows an allow
     * dialog handled by KycMerchantSettingsDialogListener.
     */
    override fun showLoading() {
        val message = getString(R.string.message_force_permission)
        showAlertDialog(
            message = message,
            positiveButton = getString(R.string.allow),
            listener = KycMerchantSettingsDialogListener(this@KycMerchantModuleActivity)
        )
    }

    /**
     * Asks for the camera with request code 11, which onRequestPermissionsResult checks.
     */
    override fun showEmptyState() {
        ActivityCompat.requestPermissions(
            this@KycMerchantModuleActivity,
            arrayOf(Manifest.permission.CAMERA),
            11
        )
    }

    /**
     * Shows progress, then asks the presenter for the merchant list using the given text and the
     * module read from the intent.
     */
    override fun showMessage(message: String) {
        showProgress()
        presenter?.getKycMerchantList(message, module)
    }

    override fun showValidationResult(isValid: Boolean) {
        findViewById<AppCompatButton>(R.id.buttonSubmitKyc).isEnabled = isValid
    }

    /**
     * Used by the date spinner; the caller, onSpinnerItemSelected, does the revalidation.
     */
    override fun showSectionName(position: Int, data: String) {
        setFieldAnswer(data, position, dataFieldMergeList[position].name)
        adapter.notifyDataSetChanged()
    }

    /**
     * position is the row picked in the dialog, while areaIndex is the form field being answered.
     * For ON_DROP_DOWN, keyEntries[position] is the key paired with the picked value by
     * onFormFilled.
     */
    override fun onItemPicked(dialog: ListPickerDialog, data: String, position: Int, keyEntries: Array<String>, itemName: String, areaIndex: Int, tag: String?) {
        if (tag == "ON_DROP_DOWN") {
            presenter?.apply {
                val item = keyEntries[position]
                // Picking Sewa for businessPlaceOwnershipStatus makes the two fields after it
                // mandatory; any other value makes them optional.
                if (itemName == "businessPlaceOwnershipStatus") {
                    if (data == "Sewa") {
                        view.setMandatory(areaIndex, true)
                    } else {
                        view.setMandatory(areaIndex, false)
                    }
                }
                view.showFieldValue(data, areaIndex, item)
            }
            presenter?.validateMandatoryAnswers(dataFieldMergeList)
        } else if (tag == "SHOW_PLACE") {
            presenter?.view?.showFieldError(data, areaIndex, data)
            presenter?.validateMandatoryAnswers(dataFieldMergeList)
        }
        dialog!!.dismiss()
    }

    /**
     * Entries are ordered by displayed value, with keys kept in a parallel array so a picked row
     * maps back to its key. Example: {b=Sewa, a=Milik} gives values [Milik, Sewa] and keys [a, b].
     */
    override fun onFormFilled(entries: MutableMap<String, String>, title: String, areaIndex: Int, name: String) {
        val sortedEntries = TreeMap(entries).entries.sortedBy { it.value }
        ListPickerDialog
            .newInstance(title, sortedEntries.map { it.value }.toTypedArray(), sortedEntries.map { it.key }.toTypedArray(), name, areaIndex)
            .show(supportFragmentManager, "ON_DROP_DOWN")
    }

    // each area level is loaded from the answers of the levels above it
    override fun onLinkedDropdownClick(position: Int, name: String) {
        // Each level sends the answers of the fields directly above it. Example: Kecamatan at 7
        // sends the answers at 5 and 6. Only the immediate parent is checked for null; higher
        // levels fall back to an empty string.
        if (name.equals("Provinsi", ignoreCase = true)) {
            presenter?.getProvinces(name, position)
        } else if (name.equals("Kota", ignoreCase = true)) {
            if (dataFieldMergeList[position - 1].answer != null) {
                presenter?.getCities(dataFieldMergeList[position - 1].answer ?: "", name, position)
            } else {
                showError("Pilih Provinsi Kamu")
            }
        } else if (name.equals("Kecamatan", ignoreCase = true)) {
            if (dataFieldMergeList[position - 1].answer != null) {
                presenter?.getDistricts(
                    dataFieldMergeList[position - 2].answer ?: "",
                    dataFieldMergeList[position - 1].answer ?: "",
                    name, position
                )
            } else {
                showError("Pilih Kota Kamu")
            }
        } else if (name.equals("Kelurahan", ignoreCase = true)) {
            if (dataFieldMergeList[position - 1].answer != null) {
                presenter?.getVillages(
                    dataFieldMergeList[position - 3].answer ?: "",
                    dataFieldMergeList[position - 2].answer ?: "",
                    dataFieldMergeList[position - 1].answer ?: "",
                    name, position
                )
            } else {
                showError("Pilih Kecamatan Kamu")
            }
        } else if (name.equals("Kode Pos", ignoreCase = true)) {
            if (dataFieldMergeList[position - 1].answer != null) {
                presenter?.getPostalCodes(
                    dataFieldMergeList[position - 4].answer ?: "",
                    dataFieldMergeList[position - 3].answer ?: "",
                    dataFieldMergeList[position - 2].answer ?: "",
                    dataFieldMergeList[position - 1].answer ?: "",
                    name, position
                )
            } else {
                showError("Pilih Kelurahan Kamu")
            }
        }
    }

    /**
     * Typed answers go through the presenter's view so they are stored and revalidated without a
     * list refresh.
     */
    override fun onAnswerChanged(position: Int, value: String) {
        presenter?.view?.showSectionTitle(position, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the layout, and the list before the adapter, because the
        // callbacks and the adapter both depend on them.
        presenter = KycFormPresenter(preferences, apiService, this@KycMerchantModuleActivity)
        setContentView(R.layout.activity_merchant_module_kyc)
        enableHomeAsUp()

        setActionBarTitle(intent.getStringExtra("title") ?: "")

        dataFieldMergeList = arrayListOf()
        // Missing extras become empty strings; module and subsId are also saved in preferences for
        // later steps.
        module = intent.getStringExtra("dataProfile") ?: ""
        subsId = intent.getStringExtra("submitId") ?: ""
        status = intent.getStringExtra("status") ?: ""

        preferences.setModuleName(module)
        preferences.setSubsId(subsId)

        adapter = KycFieldAdapter(this, dataFieldMergeList, this, status)
        findViewById<ListView>(R.id.listModuleKyc).apply {
            setRecyclerListener(ViewRecycleListener())
            adapter = this@KycMerchantModuleActivity.adapter
        }
        findViewById<AppCompatButton>(R.id.buttonSubmitKyc).setOnClickListener(KycMerchantSubmitClickListener(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 11 matches showEmptyState. A grant opens the link saved by onGuideClick. A denial
        // opens the allow dialog when no rationale should be shown; otherwise it asks again.
        if (requestCode == 11) {
            if (allGranted(grantResults)) {
                startActivity(Navigator.intents.viewUrlIntent(urlFoto))
            } else {
                presenter?.apply {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this@KycMerchantModuleActivity, Manifest.permission.CAMERA)) {
                        view.showLoading()
                    } else {
                        view.showEmptyState()
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Holds the guide link between onGuideClick and the permission result.
     */
    private var urlFoto: String = ""

    /**
     * Saves the field name and photo type 1 in preferences, then opens the link at once or after
     * the camera is allowed.
     */
    override fun onGuideClick(name: String, title: String, dataLink: String?) {
        urlFoto = dataLink ?: ""
        preferences.setFieldName(name)
        preferences.setTypePhoto("1")
        if (hasCameraPermission()) {
            startActivity(Navigator.intents.viewUrlIntent(urlFoto))
        } else {
            requestCameraPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the module on every resume, including when returning from screens started here.
        presenter?.getKycMerchantModule()
    }

    /**
     * Opens PhotoDetailActivity with the given link as the urlLink extra.
     */
    override fun onDateSelected(targetUrl: String) {
        val intent = Intent(this, PhotoDetailActivity::class.java)
        intent.putExtra("urlLink", targetUrl)
        startActivity(intent)
    }

    /**
     * Changes the two fields after the given position; for example, areaIndex 10 changes fields 11
     * and 12. A field with null properties is left unchanged.
     */
    override fun setMandatory(position: Int, mandatory: Boolean) {
        val businessAddressMandatory: FieldKyc = dataFieldMergeList[position + 1]
        businessAddressMandatory.properties?.mandatory = mandatory
        val businessWebsiteMandatory: FieldKyc = dataFieldMergeList[position + 2]
        businessWebsiteMandatory.properties?.mandatory = mandatory
    }

    override fun onDropdownItemSelected(position: Int, title: String) {
        // selectable birth dates lie between 65 and 21 years ago
        val dateFrom = presenter?.let {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 65)
            calendar.timeInMillis
        }!!
        val dateTo = presenter?.let {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 21)
            calendar.timeInMillis
        }!!

        SpinnerDatePickerDialog.SpinnerDatePickerFactory.newInstance(
            title, position,
            presenter!!.maxBirthYear!!,
            presenter!!.selectedSection!!,
            presenter!!.selectedPosition!!,
            dateFrom,
            dateTo
        ).show(supportFragmentManager, "SpinnerDatePickerDialog")
    }

    override fun onSpinnerItemSelected(position: Int?, date: String?) {
        // A null or -1 position means nothing was selected, so the answer is left unchanged.
        if (position != null && position != -1) {
            // A null date is stored as an empty string.
            presenter?.view?.showSectionName(position, date ?: "")
            presenter?.validateMandatoryAnswers(dataFieldMergeList)
        }
    }

    // resets the answers after start up to and including endInclusive
    fun clearAnswersInRange(start: Int, endInclusive: Int) {
        // The start index itself is kept. For example, (5, 9) clears 6 to 9, and an end equal to
        // start clears nothing. Indices past the end of the list throw.
        for (item in start + 1..endInclusive) {
            dataFieldMergeList[item].answer = null
        }
    }
}
