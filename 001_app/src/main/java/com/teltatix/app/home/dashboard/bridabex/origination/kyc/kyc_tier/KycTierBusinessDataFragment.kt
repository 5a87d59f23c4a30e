/*
 * Builds and submits the business-data step of a tiered KYC form. Form definitions fetched through
 * KycViewModel are flattened by bindResponse into resultArrayList, which is the list the adapter
 * shows. Every edit replaces a row in that list through updateList and then re-checks whether the
 * submit button may be enabled. Adapter callbacks first store the touched row and its position
 * with tempSaveModelAndPosition, and the image, map and list-picker results that arrive later
 * rebuild that stored row with the new value, so no other callback should run in between. Address
 * rows form a chain: each lookup needs the rows above it filled, and each pick clears the rows
 * below it. Submit walks the list in order and groups field values under their module names in one
 * JSON body.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.FragmentKycTierBusinessDataBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.KycViewModel
import com.teltatix.app.map.MapPickerActivity
import com.teltatix.app.network.model.kyctier.Fields
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import com.teltatix.app.network.model.kyctier.KycFormResult
import com.teltatix.app.network.model.kyctier.KycTierFormRequest
import com.teltatix.app.network.model.kyctier.KycTierFormResponse
import com.teltatix.app.network.model.kyctier.Modules
import com.teltatix.app.network.model.kyctier.Properties
import com.teltatix.app.network.model.kyctier.Sections
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import formatting.CurrencyFormatter
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import utils.DateFormatter
import utils.KycRouter

/**
 * Hilt fills viewModelFactory before onViewCreated uses it. The fragment registers itself as the
 * adapter's field listener and implements the list picker's selection interface.
 */
@AndroidEntryPoint
class KycTierBusinessDataFragment: KycTierBaseFragment(), KycTierAdapter.KycFieldListener,
    ListPickerDialog.ListPickerAdapter.OnItemSelectListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: FragmentKycTierBusinessDataBinding? = null
    private var viewModel: KycViewModel? = null
    private var kycTierAdapter: KycTierAdapter? = null
    /**
     * Position of the row the last callback touched. It is -1 until the first callback, and
     * updateList ignores -1, so a result that arrives before any click changes nothing.
     */
    private var mPosition: Int = -1
    /**
     * Row positions here equal adapter positions. The address rows must stay consecutive
     * (province, city, district, sub-district, postal code), because the address lookups and
     * resets reach neighbours by fixed offsets from -1 to -4 and from +1 to +4.
     */
    private val resultArrayList: ArrayList<KycFormResult> = arrayListOf()
    /**
     * Snapshot of the row at the time of the last callback; results build a new row from its
     * title, data, index, properties and name rather than editing it.
     */
    private var tempKycFormResult: KycFormResult = KycFormResult()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKycTierBusinessDataBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment
        // instance stays alive.
        binding = null
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The result code is not checked; only a non-empty
     * uploadedImageUrl in preferences counts as an upload, and onSingleImageClick calls
     * setImageUrl with an empty value just before launching.
     */
    private val openKycGuidePhotoIntentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(preferences.uploadedImageUrl.isNotEmpty()) {
                // The new row keeps the stored row's fields, takes the uploaded URL, clears
                // selectedValue and is marked validated; mPosition decides which row is replaced.
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = preferences.uploadedImageUrl,
                        selectedValue = null,
                        isValidated = true,
                    ), mPosition
                )
                // Re-checks all fields, because this row may have been the last one missing.
                performValidation()
            }
        }

    private val placePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val shopLocation = intent?.getStringExtra("address")
            // Missing coordinate extras default to 0.0; if the result has no intent at all, the
            // address and both coordinates are null.
            val shopLat = intent?.getDoubleExtra("latitude", 0.0)
            val shopLong = intent?.getDoubleExtra("longitude", 0.0)
            // Stores the address text as selectedValue plus lat and long, which submit later joins
            // into one LAT_LONG value.
            updateList(
                KycFormResult(
                    title = tempKycFormResult.title,
                    data = tempKycFormResult.data,
                    index = tempKycFormResult.index,
                    properties = tempKycFormResult.properties,
                    name = tempKycFormResult.name,
                    imageUrl = tempKycFormResult.imageUrl,
                    selectedValue = shopLocation,
                    isValidated = true,
                    lat = shopLat,
                    long = shopLong,
                ), mPosition
            )
            performValidation()
        }
    }

    /**
     * Flattens the responses in order. For example, one module with two sections of 3 and 2 fields
     * adds 1 HEADER row and then 5 field rows. Any rows from an earlier response are cleared first.
     */
    private fun bindResponse(response: ArrayList<KycTierFormResponse>) {
        resultArrayList.clear()
        for(data: KycTierFormResponse in response)
            for(module: Modules in data.modules) {
                // The header row carries the module name that submit uses as the JSON key for the
                // fields that follow it.
                resultArrayList.add(
                    KycFormResult(
                        title = module.title,
                        moduleName = module.name,
                        properties = Properties(dataType = "HEADER"),
                    )
                )
                // Section boundaries are not kept: the fields of all sections in a module follow
                // its header directly, in order.
                for(section: Sections in module.sections)
                    for (field: Fields in section.fields)
                        resultArrayList.add(
                            KycFormResult(
                                name = field.name,
                                title = field.title,
                                data = field.data,
                                index = field.index,
                                properties = field.properties,
                            )
                        )
            }
        // With the cache as large as the row count, rows scrolled off screen keep their views
        // instead of being rebound.
        binding?.recyclerView?.setItemViewCacheSize(resultArrayList.size)
        // From here on, rows are addressed by their index in resultArrayList, which matches the
        // adapter position.
        kycTierAdapter?.submitAndUpdateList(resultArrayList)
    }

    // The rent period and installment fields sit three and four rows below the dropdown
    private fun isEnableField(position: Int, isUpdate: Boolean) {
        var temp: KycFormResult
        // Both neighbours must exist, so a dropdown with fewer than four rows below it changes
        // nothing. For example, with 10 rows a dropdown at 5 reaches rows 8 and 9, but one at 6
        // would need row 10 and is skipped.
        if(position + 3 < resultArrayList.size && position + 4 < resultArrayList.size) {
            val durationName: String = resultArrayList[position + 3].name.toString()
            val installmentName: String = resultArrayList[position + 4].name.toString()
            // Names are matched as substrings, so any row name containing these words qualifies.
            val durationResult = "businessPlaceRentPeriodType".toRegex().find(durationName)
            val installmentResult = "businessPlaceInstallment".toRegex().find(installmentName)
            if(durationResult != null) {
                temp = resultArrayList[position + 3]
                // The period row is reset to a fixed value and marked validated in both cases;
                // isUpdate only decides whether the user can edit it.
                updateList(
                    KycFormResult(
                        index = temp.index,
                        properties = temp.properties,
                        name = temp.name,
                        imageUrl = temp.imageUrl,
                        selectedValue = "Bulanan",
                        isValidated = true,
                        title = temp.title,
                        data = temp.data,
                        isEnabled = isUpdate,
                    ), position + 3
                )
            }
            if(installmentResult != null) {
                temp = resultArrayList[position + 4]
                // The installment row is likewise reset to "0" and validated, and is enabled only
                // when isUpdate is true.
                updateList(
                    KycFormResult(
                        index = temp.index,
                        properties = temp.properties,
                        name = temp.name,
                        imageUrl = temp.imageUrl,
                        selectedValue = "0",
                        isValidated = true,
                        title = temp.title,
                        data = temp.data,
                        isEnabled = isUpdate,
                    ), position + 4
                )
            }
        }
    }

    /**
     * Enables submit only when every non-header row has isValidated set to true; a null flag
     * counts as not validated. For example, 1 header and 5 fields with 4 validated leaves the
     * button disabled. With an empty list the button keeps its current state.
     */
    private fun performValidation() {
        if(resultArrayList.isNotEmpty()) {
            // equals on a nullable String returns false for null, so rows without properties or
            // dataType count as required fields.
            val requiredList: ArrayList<KycFormResult> = ArrayList(resultArrayList.filterNot { it.properties?.dataType.equals("HEADER") })
            val filterValidatedList: ArrayList<KycFormResult> = ArrayList(requiredList.filter { it.isValidated == true })
            binding?.submitButton?.isEnabled = filterValidatedList.size == requiredList.size
        }
    }

    /**
     * Puts a placeholder back into an address row and marks it unvalidated, which keeps submit
     * disabled until a value is picked again. Rows with a null selectedValue and positions of -1
     * are left alone.
     */
    private fun resetAddress(model: KycFormResult, position: Int) {
        if(position != -1 && position <= resultArrayList.size) {
            when {
                // The titles are tested ignoring case and in this order, so a title containing
                // several keywords takes the first match; a title matching none is not touched.
                model.title?.contains("Kota", true) == true -> if (model.selectedValue != null) {
                    // imageUrl is taken from the stored row, not from model.
                    updateList(
                        KycFormResult(
                            title = model.title,
                            data = model.data,
                            index = model.index,
                            properties = model.properties,
                            name = model.name,
                            imageUrl = tempKycFormResult.imageUrl,
                            selectedValue = "Pilih Kota",
                            isValidated = false,
                        ), position
                    )
                }
                model.title?.contains("Kecamatan", true) == true -> if (model.selectedValue != null) {
                    updateList(
                        KycFormResult(
                            title = model.title,
                            data = model.data,
                            index = model.index,
                            properties = model.properties,
                            name = model.name,
                            imageUrl = tempKycFormResult.imageUrl,
                            selectedValue = "Pilih Kecamatan",
                            isValidated = false,
                        ), position
                    )
                }
                model.title?.contains("Kelurahan", true) == true -> if (model.selectedValue != null) {
                    updateList(
                        KycFormResult(
                            title = model.title,
                            data = model.data,
                            index = model.index,
                            properties = model.properties,
                            name = model.name,
                            imageUrl = tempKycFormResult.imageUrl,
                            selectedValue = "Pilih Kelurahan",
                            isValidated = false,
                        ), position
                    )
                }
                model.title?.contains("Kode Pos", true) == true -> if (model.selectedValue != null) {
                    updateList(
                        KycFormResult(
                            title = model.title,
                            data = model.data,
                            index = model.index,
                            properties = model.properties,
                            name = model.name,
                            imageUrl = tempKycFormResult.imageUrl,
                            selectedValue = "Pilih Kode Pos",
                            isValidated = false,
                        ), position
                    )
                }
            }
        }
    }

    /**
     * Passes the title, items, keys and row position to the dialog as arguments; dropDownPosition
     * comes back in onItemSelectOfListPickerDialog and decides which row is updated.
     */
    fun showBottomSheetDialog(title: String, position: Int, items: Array<String> = emptyArray(), entriesKeys: Array<String> = emptyArray(), listPickerEnum: String?) {
        val qBottomSheet = ListPickerDialog()
        val bundle = bundleOf(
            "title" to title
        )
        bundle.putStringArray("items", items)
        bundle.putInt("reqCode", 0)
        bundle.putStringArray("entries", entriesKeys)
        bundle.putString("itemName", title)
        bundle.putInt("dropDownPosition", position)
        qBottomSheet.arguments = bundle
        // listPickerEnum is the show tag and is one of the strings the selection handler branches
        // on.
        qBottomSheet.show(childFragmentManager, listPickerEnum)
    }

    /**
     * Must run before any dialog, picker or camera launch, because their results read these two
     * fields instead of receiving the row back.
     */
    private fun tempSaveModelAndPosition(model: KycFormResult, position: Int) {
        mPosition = position
        tempKycFormResult = model
    }

    /**
     * Replaces the row at position and re-submits the whole list to the adapter; position -1 is
     * ignored.
     */
    private fun updateList(model: KycFormResult, position: Int) {
        if(position != -1 && position <= resultArrayList.size) {
            resultArrayList[position] = model
            kycTierAdapter?.submitAndUpdateList(resultArrayList)
        }
    }

    override fun onDropDownClick(model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        // Rows without properties.entries open nothing. The values and the keys are each sorted
        // separately before being shown.
        model.properties?.entries?.let { entries ->
            showBottomSheetDialog(
                title = model.title.toString(),
                items = entries.values.toTypedArray().sortedArray(),
                entriesKeys = entries.keys.toTypedArray().sortedArray(),
                listPickerEnum = "DROPDOWN_STRING",
                position = position,
            )
        }
    }

    /**
     * Starts an address lookup; the results come back through placesResult in onViewCreated, which
     * opens the picker. Each level below province first checks that the row directly above holds a
     * value other than a placeholder; otherwise it shows a snackbar and fetches nothing.
     */
    override fun onDropDownLinkClick(model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        // The title is lowercased and also matched ignoring case, and branches are tried from
        // province downwards.
        val tagName = tempKycFormResult.title?.lowercase()
        when {
            tagName?.contains("provinsi", true) == true -> {
                viewModel?.getAddress(
                    addressType = "PROVINCE",
                    addressTitle = tempKycFormResult.title.toString(),
                    addressPosition = position,
                )
            }
            tagName?.contains("kota", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)) {
                    // City sends the province from the row directly above it.
                    viewModel?.getAddress(
                        addressType = "CITY",
                        addressTitle = model.title.toString(),
                        addressPosition = position,
                        provinceName = resultArrayList[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_province)) }
                }
            }
            tagName?.contains("kecamatan", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)) {
                    // District sends the province from two rows up and the city from one row up.
                    viewModel?.getAddress(
                        addressType = "DISTRICT",
                        addressTitle = model.title.toString(),
                        addressPosition = position,
                        provinceName = resultArrayList[position - 2].selectedValue ?: "",
                        cityName = resultArrayList[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_city)) }
                }
            }
            tagName?.contains("kelurahan", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_district)) {
                    // Sub-district needs three rows above it: province, city and district.
                    viewModel?.getAddress(
                        addressType = "SUB_DISTRICT",
                        addressTitle = model.title.toString(),
                        addressPosition = position,
                        provinceName = resultArrayList[position - 3].selectedValue ?: "",
                        cityName = resultArrayList[position - 2].selectedValue ?: "",
                        districtName = resultArrayList[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_district)) }
                }
            }
            tagName?.contains("kode pos", true) == true -> {
                // For a postal-code row at position 10, rows 6, 7, 8 and 9 give province, city,
                // district and sub-district. The literal compared here is the same text
                // resetAddress writes into a cleared sub-district row.
                if (resultArrayList[position - 1].selectedValue != null && resultArrayList[position - 1].selectedValue != "Pilih Kelurahan") {
                    viewModel?.getAddress(
                        addressType = "PIN_CODE",
                        addressTitle = model.title.toString(),
                        addressPosition = position,
                        provinceName = resultArrayList[position - 4].selectedValue ?: "",
                        cityName = resultArrayList[position - 3].selectedValue ?: "",
                        districtName = resultArrayList[position - 2].selectedValue ?: "",
                        subDistrictName = resultArrayList[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_village)) }
                }
            }
        }
    }

    /**
     * Each text change marks the row validated only while its text is non-empty, then re-checks
     * submit.
     */
    override fun onFieldTextChange(text: String, model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        if(position != -1 && position <= resultArrayList.size) {
            // model is changed in place before updateList stores it at position.
            model.isValidated = text.isNotEmpty()
            model.selectedValue = text
            updateList(model, position)
            performValidation()
        }
    }

    /**
     * Tapping a date row does nothing in this step.
     */
    override fun onDateClick(model: KycFormResult, position: Int) = Unit

    /**
     * Stores the row plus the image name and type in preferences and clears the stored image URL,
     * then either asks for camera permission or opens the guide screen built from the row's
     * guideLink.
     */
    override fun onSingleImageClick(model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        preferences.setImageName(model.name.toString())
        preferences.setImageType("1")
        preferences.setImageUrl("")
        val isDenied = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
        // Before API 23 permissions are granted at install time, so the runtime request is only
        // made from M on. When permission is requested, this call launches nothing, and the guide
        // screen opens only on a later tap with permission granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isDenied) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), 13
            )
        } else {
            openKycGuidePhotoIntentLauncher.launch(KycRouter.guidePhotoIntent(model.properties?.guideLink))
        }
    }

    /**
     * Removes the image but keeps selectedValue; the row becomes unvalidated, so submit is turned
     * off.
     */
    override fun onSingleImageDeleteClick(model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        updateList(
            KycFormResult(
                title = model.title,
                data = model.data,
                index = model.index,
                properties = model.properties,
                name = model.name,
                imageUrl = null,
                selectedValue = model.selectedValue,
                isValidated = false,
            ), position
        )
        performValidation()
    }

    /**
     * Opens the map picker; placePickerLauncher applies its result to the stored row at mPosition.
     */
    override fun onSetShopLocation(model: KycFormResult, position: Int) {
        tempSaveModelAndPosition(model, position)
        val intent = Intent(requireContext(), MapPickerActivity::class.java)
        intent.putExtra("positionId", position)
        placePickerLauncher.launch(intent)
    }

    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog,
        item: String,
        reqCode: Int,
        itemPosition: Int,
        keyEntries: Array<String>,
        itemName: String,
        dropDownPosition: Int,
        listPickerEnum: String?
    ) {
        // Every branch rebuilds the stored row with item as its value, marks it validated at
        // dropDownPosition, then clears the rows below it as needed. An unknown listPickerEnum
        // only dismisses the dialog and re-checks submit.
        when(listPickerEnum) {
            "PROVINCE" -> {
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
                // Province resets offsets +1 to +4: city, district, sub-district and postal code.
                resetAddress(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
                resetAddress(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                resetAddress(resultArrayList[dropDownPosition + 3], dropDownPosition + 3)
                resetAddress(resultArrayList[dropDownPosition + 4], dropDownPosition + 4)
            }
            "CITY" -> {
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
                // City clears district, sub-district and postal code, the three rows below it.
                // Each reset indexes the list directly, so those rows must exist.
                resetAddress(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
                resetAddress(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                resetAddress(resultArrayList[dropDownPosition + 3], dropDownPosition + 3)
            }
            "DISTRICT" -> {
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
                // District clears postal code and then sub-district; each reset depends only on
                // that row's own title, so the order does not change the result.
                resetAddress(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                resetAddress(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
            }
            "SUB_DISTRICT" -> {
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
                // Sub-district clears only the postal-code row below it.
                resetAddress(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
            }
            "PIN_CODE" -> {
                // Postal code is the last level, so nothing below it is cleared.
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
            }
            "DROPDOWN_STRING" -> {
                updateList(
                    KycFormResult(
                        title = tempKycFormResult.title,
                        data = tempKycFormResult.data,
                        index = tempKycFormResult.index,
                        properties = tempKycFormResult.properties,
                        name = tempKycFormResult.name,
                        imageUrl = tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true,
                    ), dropDownPosition
                )
                // A value containing the text Sewa anywhere enables the two follow-up rows; any
                // other value disables them. Both cases reset their values.
                val result = "Sewa".toRegex().find(item)
                if(result != null)
                    isEnableField(dropDownPosition, true)
                else
                    isEnableField(dropDownPosition, false)
            }
        }
        dialog.dismiss()
        // Validation runs after the resets, so cleared address rows already count as unvalidated.
        performValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KycViewModel::class.java)
        // BUNDLES and FORM_IDS both decide which forms are requested below; the two id arguments
        // are reused for submit and for the next screen.
        val bundles: ArrayList<KycBundlesResponse.BundlesData>? = arguments?.getParcelableArrayList("BUNDLES")
        val formIds: ArrayList<KycBundlesResponse.BundlesData>? = arguments?.getParcelableArrayList("FORM_IDS")
        val loadApplicationId: String? = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId: String? = arguments?.getString("SUBMISSION_ID")
        preferences.setModuleName(KycModule.UPLOAD_DOCUMENT.moduleName)
        preferences.setSubmissionId(submissionId.toString())
        // The callback consumes the back press and does nothing, so back does not leave this
        // screen while its view is alive.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter is created before any form result can arrive, because bindResponse
            // submits to it through ?. and would otherwise drop the rows.
            kycTierAdapter = KycTierAdapter(KycTierAdapter.KycTierFormDiffCallback())
            recyclerView.adapter = kycTierAdapter
            kycTierAdapter?.setKycFieldListener(this@KycTierBusinessDataFragment)
            submitButton.setOnClickListener {
                trackBaseMixPanel("click_submit_loan_application", "pembiayaan_screen_step_two")
                val payload = JsonObject()
                // The loan id is taken from the LOAN_SUBMISSION_ID argument.
                payload.addProperty("loanApplicationId", loadApplicationId)
                // Each HEADER row starts a new group that is nested under its module name
                var submitPayloadHeader = JsonObject()
                // For example, rows [HEADER A, f1, HEADER dokumenUsaha, f2, HEADER B, f3] give
                // {loanApplicationId, A:{f1}, B:{f3}}. f2 goes into a group that is never
                // attached, and fields before the first header are dropped the same way.
                for(data: KycFormResult in resultArrayList) {
                    // Fields with no name or no value are left out, even if they are required.
                    if(data.properties?.dataType != "HEADER" && data.name != null
                        && data.selectedValue != null) {
                        if(data.properties?.dataType != null) {
                            when(data.properties?.dataType) {
                                "DATE" -> {
                                    // Dates are sent in the form produced by
                                    // DateFormatter.formatDate, not as displayed.
                                    submitPayloadHeader.addProperty(
                                        data.name.toString(),
                                        data.selectedValue?.let { it1 -> DateFormatter.formatDate(it1) }
                                    )
                                }
                                "NUMERIC_CURRENCY" -> {
                                    // Currency formatting is stripped, and an empty result is sent
                                    // as "0".
                                    submitPayloadHeader.addProperty(
                                        data.name.toString(),if(CurrencyFormatter.stripFormat(data.selectedValue) == "") "0" else CurrencyFormatter.stripFormat(data.selectedValue)
                                    )
                                }
                                "LAT_LONG" -> {
                                    // Sent as one string of lat, long and address separated by
                                    // semicolons, for example 1.5;2.5 followed by the picked
                                    // address text.
                                    submitPayloadHeader.addProperty(
                                        data.name.toString(),"${data.lat};${data.long};${data.selectedValue}"
                                    )
                                }
                                else -> {
                                    submitPayloadHeader.addProperty(
                                        data.name.toString(),data.selectedValue
                                    )
                                }
                            }
                        } else {
                            // Rows without a dataType are sent as plain text, the same as the else
                            // branch.
                            submitPayloadHeader.addProperty(
                                data.name.toString(),data.selectedValue
                            )
                        }
                    }
                    // Header rows never take the field branch above, so each row goes through at
                    // most one of the two.
                    if(data.properties?.dataType == "HEADER" && data.moduleName != null) {
                        submitPayloadHeader = JsonObject()
                        if(data.moduleName != "dokumenUsaha")
                            // The new group is attached now and filled by the rows that follow,
                            // because the JsonObject holds the group by reference.
                            payload.add(data.moduleName.toString(), submitPayloadHeader)
                    }
                }
                val requestBody = payload.toString().toRequestBody("application/json".toMediaTypeOrNull())
                // The response arrives through kycDataResult, which moves on to the next screen.
                viewModel?.putSubmissionKycData(
                    requestBody = requestBody,
                    submissionId = submissionId.toString(),
                    moduleName = KycModule.BUSINESS_DATA.moduleName,
                )
            }
        }
        viewModel?.run {
            // Bundles take precedence, and only those with pageIndex 2 are requested; for example,
            // pageIndex values 1, 2, 2 request two forms. Without bundles every FORM_IDS entry is
            // requested, and with neither no form is fetched.
            if(!bundles.isNullOrEmpty()){
                val filteredList = bundles.filter { it.pageIndex == 2 }.map { it.formId }
                getForms(KycTierFormRequest(
                    formId = filteredList.toTypedArray()
                ))
            } else if (!formIds.isNullOrEmpty()) {
                val filteredList = formIds.map { it.formId }
                getForms(KycTierFormRequest(
                    formId = filteredList.toTypedArray()
                ))
            }
            // The spinner and the list are shown one at a time.
            spinnerVisible.observe(viewLifecycleOwner){ shouldWeShow ->
                binding?.progressBar?.visibility = if(shouldWeShow) View.VISIBLE else View.GONE
                binding?.recyclerView?.visibility = if(shouldWeShow) View.GONE else View.VISIBLE
            }
            errorEvent.observe(viewLifecycleOwner) { errorResponse ->
                showErrorMessage(binding, errorResponse.message())
            }
            // Each forms result replaces all rows through bindResponse.
            formsResult.observe(viewLifecycleOwner) { formsResponse ->
                formsResponse?.let { res -> bindResponse(res.data) }
            }
            kycDataResult.observe(viewLifecycleOwner) { data ->
                data?.let {
                    // Both ids are passed on so the next step works on the same submission.
                    val bundle = bundleOf(
                        "LOAN_SUBMISSION_ID" to loadApplicationId,
                        "SUBMISSION_ID" to submissionId
                    )
                    navController.navigate(R.id.actionKycTierBusinessDataFragment, bundle)
                }
            }
            // Opens the picker for the level stored in addressType; the dialog's position comes
            // from addressPosition, which is set by onDropDownLinkClick.
            placesResult.observe(viewLifecycleOwner) { data ->
                val response = data.data
                if(!response.isNullOrEmpty()) {
                    // A lookup with no type, no title or a position of -1 shows nothing.
                    if (addressType.value.orEmpty().isNotEmpty() && addressTitle.value.orEmpty().isNotEmpty() && addressPosition.value != -1) {
                        when (addressType.value) {
                            "PROVINCE" -> {
                                showBottomSheetDialog(
                                    title = addressTitle.value.orEmpty(),
                                    items = response.toTypedArray().sortedArray(),
                                    listPickerEnum = "PROVINCE",
                                    position = addressPosition.value ?: -1,
                                )
                            }
                            "CITY" -> {
                                showBottomSheetDialog(
                                    title = addressTitle.value.orEmpty(),
                                    items = response.toTypedArray().sortedArray(),
                                    listPickerEnum = "CITY",
                                    position = addressPosition.value ?: -1,
                                )
                            }
                            "PIN_CODE" -> {
                                showBottomSheetDialog(
                                    title = addressTitle.value.orEmpty(),
                                    items = response.toTypedArray().sortedArray(),
                                    listPickerEnum = "PIN_CODE",
                                    position = addressPosition.value ?: -1,
                                )
                            }
                            "SUB_DISTRICT" -> {
                                showBottomSheetDialog(
                                    title = addressTitle.value.orEmpty(),
                                    items = response.toTypedArray().sortedArray(),
                                    listPickerEnum = "SUB_DISTRICT",
                                    position = addressPosition.value ?: -1,
                                )
                            }
                            "DISTRICT" -> {
                                showBottomSheetDialog(
                                    title = addressTitle.value.orEmpty(),
                                    items = response.toTypedArray().sortedArray(),
                                    listPickerEnum = "DISTRICT",
                                    position = addressPosition.value ?: -1,
                                )
                            }
                        }
                    }
                } else {
                    // A null or empty place list shows a no-data snackbar instead of a picker.
                    binding?.root?.let { showSnackBar(it, getString(R.string.no_data_found)) }
                }
            }
        }
    }
}
