/*
 * Shows the first page of a KYC personal-data form as a RecyclerView list and sends the filled
 * values back as nested JSON. The form is loaded from the view model using the form ids of the
 * bundles whose pageIndex is 1. bindResponse flattens modules, sections and fields into
 * resultArrayList, with a HEADER row before each module's fields; the adapter, the validation
 * count and the submit all read that one list. Each row callback first remembers the clicked row
 * and its position, and the results of the date picker, list picker, photo guide and map picker
 * are written back to that position through updateList, followed by performValidation. After a
 * successful submit the fragment moves to the page-2 form when page-2 bundles exist, otherwise to
 * the submission update screen.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import bundles.bundleOf
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.dialog.SpinnerDatePickerDialog
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.KycViewModel
import com.teltatix.app.map.MapPickerActivity
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import com.teltatix.app.network.model.kyctier.KycFormResult
import com.teltatix.app.network.model.kyctier.KycTierFormRequest
import com.teltatix.app.network.model.kyctier.KycTierFormResponse
import com.teltatix.app.network.model.kyctier.Properties
import compat.PermissionCompat
import contract.StartActivityForResultContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.ErrorLayoutBinding
import formatter.CurrencyFormatter
import http.ContentType
import http.RequestPayload
import javax.inject.Inject
import json.JsonTree
import permissions.SelfPermissionChecker
import util.DateFormatter
import util.KycRouter

/**
 * Implements the adapter's field listener and both dialog listeners, so every user action on a row
 * and every picker result comes back through methods of this class.
 */
@AndroidEntryPoint
class KycTierPersonalDataFragment : Hilt_KycTierPersonalDataFragment(),
    KycTierAdapter.KycFieldListener,
    SpinnerDatePickerDialog.DatePickerListener,
    ListPickerDialog.ListPickerListener.ListPickerItemListener {

    /**
     * Set only when the hosting activity implements KycTierListener; it stays null otherwise, and
     * the notification after a successful submit is then skipped.
     */
    private var listener: KycTierListener? = null
    /**
     * Created in onViewCreated with the injected factory; the form load, the address lookups and
     * the submit all go through it.
     */
    private var viewModel: KycViewModel? = null
    /**
     * Cleared in onDestroyView, so observers and callbacks reach the views only through ?. calls.
     */
    private var binding: ErrorLayoutBinding? = null
    private var kycTierAdapter: KycTierAdapter? = null
    /**
     * Flat rows in adapter order: one HEADER row per module, then that module's fields. Positions
     * passed to the listener callbacks index straight into this list, and the address logic relies
     * on province, city, district, sub-district and postal code sitting in consecutive rows.
     */
    private var resultArrayList = ArrayList<KycFormResult>()

    /**
     * The row and position from the last row callback. Dialog and activity results carry no row of
     * their own, so they rebuild the row from these two values and write it back at mPosition. A
     * value of -1 means no row is remembered, and updateList then does nothing.
     */
    private var tempKycFormResult = KycFormResult()
    private var mPosition: Int = -1

    /**
     * isMarried starts true and follows the marital status picker. isMarriedFiled becomes true
     * only while married and the spouse name text is not empty.
     */
    private var isMarried: Boolean = true
    private var isMarriedFiled: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Handles the return from the photo guide whatever its result code. onSingleImageClick empties
     * ktpImagePath before launching, so a non-empty path here means a new photo was stored. The
     * remembered row is then rebuilt with that path as its image, with no selected value, and
     * marked validated. If the path is still empty, the row is left as it was.
     */
    private val openKycGuidePhotoIntentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResultContract()
        ) {
            if (preferences.ktpImagePath.isNotEmpty()) {

                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        preferences.ktpImagePath,
                        selectedValue = null,
                        isValidated = true
                    ),
                    mPosition
                )
                // Re-counts all rows, because this row may have been the last one that was not yet
                // validated.
                performValidation()
            }
        }

    /**
     * Writes the picked place into the remembered row only on RESULT_OK; a cancelled map screen
     * leaves the row unchanged.
     */
    private val placePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResultContract()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val address = data?.getStringExtra("address")
                // Missing extras fall back to 0.0. If the result carries no intent at all,
                // address, latitude and longitude are all null.
                val latitude = data?.getDoubleExtra("latitude", 0.0)
                val longitude = data?.getDoubleExtra("longitude", 0.0)

                // The address text becomes the selected value, and the coordinates are kept in lat
                // and long, which the submit later joins for LAT_LONG fields.
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = address,
                        isValidated = true,
                        lat = latitude,
                        long = longitude
                    ),
                    mPosition
                )

                performValidation()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycTierListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout supplies the recycler view, loading view and next button used by the
        // rest of the class.
        binding = ErrorLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root

    }

    override fun onDateClick(model: KycFormResult, position: Int) {
        // Remembered so that onItemSelect knows which row the chosen date belongs to.
        tempSaveModelAndPosition(model, position)

        // The starting year and the date bounds come from base-class helpers. The dialog is also
        // given the row position, but the chosen date is applied at mPosition.
        val initialYear = getOneYearFromMinDateKtp()
        val title = model.title.toString()
        val minimumDate = getMinimumDateKtp()
        val maximumDate = getMaximumDateKtp()

        val dialogFragment = SpinnerDatePickerDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putInt("position", position)
                putInt("year", initialYear)
                putInt("month", -1)
                putInt("day", -1)
                putLong("minDate", minimumDate)
                putLong("maxDate", maximumDate)
            }
        }
        dialogFragment.showDialog(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDropDownClick(model: KycFormResult, position: Int) {

        // Remembered so the DROPDOWN_STRING branch of onItemSelectOfListPickerDialog can rebuild
        // this row.
        tempSaveModelAndPosition(model, position)

        model.properties?.entries?.let { entries ->

            val keyEntries = entries.keys.toTypedArray().sortedArray()
            val valueEntries = entries.values.toTypedArray().sortedArray()

            showBottomSheetDialog(
                model.title.toString(), position, valueEntries, keyEntries,
                "DROPDOWN_STRING"
            )
        }

    }

    // The higher address levels sit directly above the clicked field in the list
    override fun onDropDownLinkClick(model: KycFormResult, position: Int) {

        // The lookup is asynchronous: the placesResult observer in onViewCreated reads type, title
        // and position back from the view model and opens the picker.
        tempSaveModelAndPosition(model, position)

        val title = tempKycFormResult.title

        // A branch is chosen by a case-insensitive substring of the row title, tested in this
        // order, so the first keyword found wins. A title that contains none of the keywords does
        // nothing.
        when {
            title?.contains("Provinsi", true) == true -> {
                viewModel?.getAddress(
                    "PROVINCE", tempKycFormResult.title.toString(), position
                )
            }
            title?.contains("Kota", true) == true -> {

                // The city lookup needs a chosen province in the row above. While that row is null
                // or holds the placeholder text, a snackbar asks for the province instead.
                if (resultArrayList[position - 1].selectedValue != null
                    && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)
                ) {
                    viewModel?.getAddress(
                        "CITY", model.title.toString(), position,
                        resultArrayList[position - 1].selectedValue.orEmpty()
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_province)) }
                }

            }
            title?.contains("Kecamatan", true) == true -> {

                if (resultArrayList[position - 1].selectedValue != null
                    && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)
                ) {
                    // The district lookup sends province and city from the two rows above. For
                    // example, a click at position 8 sends the values of rows 6 and 7.
                    viewModel?.getAddress(
                        "DISTRICT", model.title.toString(), position,
                        resultArrayList[position - 2].selectedValue.orEmpty(),
                        resultArrayList[position - 1].selectedValue.orEmpty()
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_city)) }
                }

            }
            title?.contains("Kelurahan", true) == true -> {

                if (resultArrayList[position - 1].selectedValue != null
                    && resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_district)
                ) {

                    // The sub-district lookup sends the three rows above, highest level first.
                    viewModel?.getAddress(
                        "SUB_DISTRICT", model.title.toString(), position,
                        resultArrayList[position - 3].selectedValue.orEmpty(),
                        resultArrayList[position - 2].selectedValue.orEmpty(),
                        resultArrayList[position - 1].selectedValue.orEmpty()
                    )
                } else {
                    binding?.root?.let {
                        showSnackBar(
                            it,
                            getString(R.string.choose_your_sub_district)
                        )
                    }
                }

            }
            title?.contains("Kode Pos", true) == true -> {

                // "Pilih Kelurahan" is the text resetAddress writes into a cleared sub-district
                // row. A sub-district that a higher-level change has reset therefore blocks the
                // postal code lookup until it is picked again.
                if (resultArrayList[position - 1].selectedValue != null
                    && resultArrayList[position - 1].selectedValue != "Pilih Kelurahan"
                ) {
                    // For example, a postal code row at position 10 sends rows 6 to 9: province,
                    // city, district and sub-district.
                    viewModel?.getAddress(
                        "PIN_CODE", model.title.toString(), position,
                        resultArrayList[position - 4].selectedValue.orEmpty(),
                        resultArrayList[position - 3].selectedValue.orEmpty(),
                        resultArrayList[position - 2].selectedValue.orEmpty(),
                        resultArrayList[position - 1].selectedValue.orEmpty()
                    )
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.choose_your_village)) }
                }
            }
        }
    }

    override fun onFieldTextChange(text: String, model: KycFormResult, position: Int) {

        // Remembered here as well, although the text change is applied at the given position
        // directly.
        tempSaveModelAndPosition(model, position)


        // A position of -1 means the adapter could not resolve the row, and the text change is
        // then ignored.
        if (position != -1 && position <= resultArrayList.size) {

            // matchEntire needs the whole title to equal "Nama Pasangan", and the name must be
            // exactly "spouseName"; only then is the marital flag updated.
            val matcher = Regex("Nama Pasangan").matchEntire(model.title.toString())
            if (matcher != null && model.name.equals("spouseName", ignoreCase = false)) {

                this.isMarriedFiled = isMarried && text.isNotEmpty()
            }

            // Any non-empty text validates the row. Clearing the text unvalidates it, which
            // disables the next button.
            model.selectedValue = text
            model.isValidated = text.isNotEmpty()

            updateList(model, position)
            performValidation()
        }

    }

    override fun onItemSelect(year: Int, month: Int, dayOfMonth: Int, date: String, position: Int?) {

        // Uses mPosition from onDateClick rather than the position argument. The date string from
        // the dialog is stored as shown and is converted to the API format only at submit.
        updateList(
            KycFormResult(
                tempKycFormResult.index,
                tempKycFormResult.name,
                tempKycFormResult.title,
                tempKycFormResult.data,
                tempKycFormResult.properties,
                tempKycFormResult.imageUrl,
                selectedValue = date,
                isValidated = true
            ),
            mPosition
        )
        performValidation()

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

        // The cases match the tags passed to showBottomSheetDialog. PIN_CODE only
        // stores the choice.
        when (listPickerEnum) {

            "PROVINCE" -> {
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )

                // A new province resets the four rows below it (city, district, sub-district,
                // postal code).
                resetAddress(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
                resetAddress(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                resetAddress(resultArrayList[dropDownPosition + 3], dropDownPosition + 3)
                resetAddress(resultArrayList[dropDownPosition + 4], dropDownPosition + 4)
            }
            "CITY" -> {
                // A new city clears the three rows below it: district, sub-district and postal
                // code.
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 1],
                    dropDownPosition + 1
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 2],
                    dropDownPosition + 2
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 3],
                    dropDownPosition + 3
                )
            }
            "DISTRICT" -> {
                // A new district clears the sub-district and postal code rows.
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 1],
                    dropDownPosition + 1
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 2],
                    dropDownPosition + 2
                )
            }
            "SUB_DISTRICT" -> {
                // A new sub-district clears only the postal code row.
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )

                resetAddress(
                    resultArrayList[dropDownPosition + 1],
                    dropDownPosition + 1
                )

            }
            "PIN_CODE" -> {
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )
            }
            "DROPDOWN_STRING" -> {
                // The picked item is stored. Only the row titled exactly "Status Perkawinan"
                // (case-sensitive) has further effects.
                updateList(
                    KycFormResult(
                        tempKycFormResult.index,
                        tempKycFormResult.name,
                        tempKycFormResult.title,
                        tempKycFormResult.data,
                        tempKycFormResult.properties,
                        tempKycFormResult.imageUrl,
                        selectedValue = item,
                        isValidated = true
                    ),
                    dropDownPosition
                )

                when {
                    tempKycFormResult.title.equals("Status Perkawinan", ignoreCase = false) -> {

                        // The spouse name field follows the marital status field
                        if (item == "Kawin" && resultArrayList[dropDownPosition + 1].isVisible == false) {
                            // On "Kawin" with the spouse row hidden, the row is shown with its old
                            // value but marked unvalidated. This keeps the next button disabled
                            // until a spouse name is typed through onFieldTextChange. Picking
                            // "Kawin" again while the row is already visible changes nothing here.
                            updateList(
                                KycFormResult(
                                    resultArrayList[dropDownPosition + 1].index, resultArrayList[dropDownPosition + 1].name,
                                    resultArrayList[dropDownPosition + 1].title, resultArrayList[dropDownPosition + 1].data,
                                    resultArrayList[dropDownPosition + 1].properties,
                                    resultArrayList[dropDownPosition + 1].imageUrl,
                                    resultArrayList[dropDownPosition + 1].selectedValue,
                                    isValidated = false,
                                    isVisible = true
                                ),
                                dropDownPosition + 1
                            )
                            this.isMarriedFiled =
                                resultArrayList[dropDownPosition + 1].selectedValue?.isNotEmpty() == true
                            this.isMarried = true
                        } else if (item != "Kawin") {

                            // Any other status hides the spouse row and marks it validated, so a
                            // hidden row cannot keep the next button disabled.
                            updateList(
                                KycFormResult(
                                    resultArrayList[dropDownPosition + 1].index, resultArrayList[dropDownPosition + 1].name,
                                    resultArrayList[dropDownPosition + 1].title, resultArrayList[dropDownPosition + 1].data,
                                    resultArrayList[dropDownPosition + 1].properties,
                                    resultArrayList[dropDownPosition + 1].imageUrl,
                                    resultArrayList[dropDownPosition + 1].selectedValue,
                                    isValidated = true,
                                    isVisible = false
                                ),
                                dropDownPosition + 1
                            )
                            this.isMarried = false
                            this.isMarriedFiled = false
                        }
                    }
                }


            }
        }
        // The dialog is dismissed after every choice, including tags that match no branch, and
        // validation runs in every case.
        dialog.dismiss()
        performValidation()
    }

    override fun onSetShopLocation(model: KycFormResult, position: Int) {

        // Remembered so placePickerLauncher can write the picked place back to this row.
        tempSaveModelAndPosition(model, position)

        val intent = Intent(requireContext(), MapPickerActivity::class.java)
        intent.putExtra("positionId", position)
        placePickerLauncher.launch(intent)
    }

    override fun onSingleImageClick(model: KycFormResult, position: Int) {


        tempSaveModelAndPosition(model, position)


        // Rows named kkPhoto or npwpPhoto use photo type "1" and also record the module name and
        // the submission id; every other image row uses type "2". Both paths empty ktpImagePath,
        // which the guide launcher's callback relies on to detect a new photo.
        val isKTPError = model.name == "kkPhoto" ||
                model.name == "npwpPhoto"

        when {
            isKTPError -> {
                preferences.moduleName = KycModule.BUSINESS_OWNER_DATA.moduleName
                preferences.subsId = (arguments?.getString("SUBMISSION_ID")).toString()
                preferences.fieldName = model.name.toString()
                preferences.typePhoto = "1"
                preferences.ktpImagePath = ""
            }
            else -> {
                preferences.fieldName = model.name.toString()
                preferences.typePhoto = "2"
                preferences.ktpImagePath = ""
            }
        }

        // Below Android M, permissions are granted at install time, so the guide opens without
        // this check.
        val camera = SelfPermissionChecker.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        when {

            else -> {
                // Without camera permission, the permission is requested with request code 13, and
                // this click does not open the guide.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || camera) {
                    // The intent is built from the row's guide link; the result comes back through
                    // openKycGuidePhotoIntentLauncher.
                    openKycGuidePhotoIntentLauncher.launch(
                        KycRouter.IntentNavigatorCompanion.buildIntent(
                            model.properties?.guideLink
                        )
                    )
                } else {
                    PermissionCompat.requestPermissions(requireActivity(), arrayOf(android.Manifest.permission.CAMERA), 13)
                }

            }
        }
    }

    override fun onSingleImageDeleteClick(model: KycFormResult, position: Int) {

        tempSaveModelAndPosition(model, position)


        // Deleting clears only the image and marks the row unvalidated; the selected value is
        // kept.
        updateList(
            KycFormResult(
                model.index, model.name,
                model.title,
                model.data,
                model.properties,
                null,
                selectedValue = model.selectedValue,
                isValidated = false
            ),
            position
        )
        performValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment through the injected factory; it must exist before the observers
        // below are registered.
        viewModel = ViewModelProvider(this, viewModelFactory)[KycViewModel::class.java]
        val controller = Navigation.findNavController(view)
        // Bundles with pageIndex 1 supply the form ids for this page, and those with pageIndex 2
        // decide where to go after submit. Without a BUNDLES argument, formIds is null and the
        // form request is still sent.
        val bundleData: ArrayList<KycBundlesResponse.BundlesData>? =
            arguments?.getParcelableArrayList("BUNDLES")
        val loanSubmissionId = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")

        val bundles1 =
            bundleData?.filter { data -> data.pageIndex == 1 }
        val bundles2 =
            bundleData?.filter { data -> data.pageIndex == 2 }

        val formIds = bundles1?.map { data -> data.formId }?.toTypedArray()

        binding?.let {

            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val diff = KycTierAdapter.KycTierFormDiffCallback()
            // The diff callback lets the adapter compare rows when the list is resubmitted, and
            // the listener routes every row event to this fragment.
            kycTierAdapter = KycTierAdapter(diff)
            it.recyclerView.adapter = kycTierAdapter
            kycTierAdapter?.setKycFieldListener(this)

            it.nextButton.setOnClickListener {

                // Records the click as an analytics event before the body is built.
                trackBaseMixPanel(
                    "click_next_data_ktp",
                    "pembiayaan_screen_step_one"
                )

                // The top-level object holds loanApplicationId plus one nested object per module.
                val parent = JsonTree()
                parent.putString(
                    "loanApplicationId",
                    loanSubmissionId
                )
                // Values go into whichever tree the latest HEADER row opened. bindResponse puts a
                // header before each module's fields, so each field lands under its own module's
                // name.
                var children = JsonTree()

                // Every HEADER row opens a new nested object keyed by its module name
                resultArrayList.forEach { kycFormResult ->

                    if (kycFormResult.properties?.dataType != "HEADER" &&
                        kycFormResult.name != null &&
                        kycFormResult.selectedValue != null
                    ) {
                        // Rows without a name or a selected value are left out of the body; the
                        // rest are formatted according to their data type.
                        when (kycFormResult.properties?.dataType) {

                            "DATE" -> {
                                // DATE values are turned from the displayed text into the API
                                // format by DateFormatter.
                                children.putString(
                                    kycFormResult.name.toString(),
                                    DateFormatter.DateFormatterHelper.toApiFormat(kycFormResult.selectedValue.orEmpty())
                                )

                            }

                            "NUMERIC_CURRENCY" -> {
                                // Currency text is reduced to a plain number by CurrencyFormatter.
                                // If nothing remains, "0" is sent instead of an empty string.
                                children.putString(
                                    kycFormResult.name.toString(),
                                    if (CurrencyFormatter.toPlainNumber(kycFormResult.selectedValue) == "") "0" else CurrencyFormatter.toPlainNumber(
                                        kycFormResult.selectedValue
                                    )
                                )

                            }

                            "LAT_LONG" -> {
                                // Sent as latitude;longitude;address. For example, 1.5, 2.5 and
                                // "A" give "1.5;2.5;A", and a null coordinate appears as the text
                                // "null".
                                children.putString(
                                    kycFormResult.name.toString(),
                                    "${kycFormResult.lat};${kycFormResult.long};${kycFormResult.selectedValue}"
                                )
                            }

                            else -> children.putString(
                                kycFormResult.name.toString(),
                                kycFormResult.selectedValue
                            )
                        }
                    }

                    // A header without a module name opens no new object, so its fields are
                    // written into the previous module's tree.
                    if (kycFormResult.properties?.dataType == "HEADER" &&
                        kycFormResult.moduleName != null
                    ) {
                        children = JsonTree()
                        parent.putTree(
                            kycFormResult.moduleName.toString(),
                            children
                        )
                    }
                }

                // The whole tree is sent as a JSON body under the PERSONAL_DATA module name;
                // kycDataResult reports the outcome.
                val body = RequestPayload.create(parent.toString(), ContentType.of("application/json"))

                viewModel?.putSubmissionKycData(body, submissionId.toString(), KycModule.PERSONAL_DATA.moduleName)

            }
        }

        viewModel?.let { kycViewModel ->

            kycViewModel.getForms(KycTierFormRequest(formIds))

            kycViewModel.spinnerVisible.observe(viewLifecycleOwner) { isLoading ->
                binding?.let {
                    // While loading, the spinner replaces the list, and the list returns when
                    // loading ends.
                    it.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                    it.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
                }
            }

            kycViewModel.errorEvent.observe(viewLifecycleOwner) { error ->
                showErrorMessage(binding, error.message())
            }

            kycViewModel.formsResult.observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    // Each form response rebuilds the whole row list, which drops any values
                    // entered before it.
                    bindResponse(response.data)
                }
            }

            // Fires after a getAddress call. The picker's tag is the address type, so the choice
            // comes back to the matching branch of onItemSelectOfListPickerDialog, together with
            // the position the view model holds.
            kycViewModel.placesResult.observe(viewLifecycleOwner) { response ->

                val result = response.data
                val type = kycViewModel.addressType.value
                val title = kycViewModel.addressTitle.value
                val position = kycViewModel.addressPosition.value

                // A null or empty result shows the no-data snackbar. A non-empty result with a
                // missing type or title, or a position of -1, is ignored.
                if (result != null && result.isNotEmpty()) {
                    if (type.isNotEmpty() && title.isNotEmpty() && position != -1) {
                        // The choices are sorted, and no keys are passed, since address choices
                        // are plain strings.
                        val listEntries = result?.toTypedArray()?.sortedArray() ?: emptyArray()
                        val emptyArray = emptyArray<String>()

                        when (type) {
                            "PROVINCE" -> {
                                showBottomSheetDialog(
                                    title, position, listEntries, emptyArray,
                                    "PROVINCE"
                                )
                            }
                            "CITY" -> {
                                showBottomSheetDialog(
                                    title, position, listEntries, emptyArray,
                                    "CITY"
                                )
                            }
                            "PIN_CODE" -> {
                                showBottomSheetDialog(
                                    title, position, listEntries, emptyArray,
                                    "PIN_CODE"
                                )
                            }
                            "SUB_DISTRICT" -> {
                                showBottomSheetDialog(
                                    title, position, listEntries, emptyArray,
                                    "SUB_DISTRICT"
                                )
                            }
                            "DISTRICT" -> {
                                showBottomSheetDialog(
                                    title, position, listEntries, emptyArray,
                                    "DISTRICT"
                                )
                            }
                        }
                    }
                } else {
                    binding?.root?.let { showSnackBar(it, getString(R.string.no_data_found)) }
                }
            }

            kycViewModel.kycDataResult.observe(viewLifecycleOwner) { response ->

                if (response != null) {

                    // After a successful submit, any page-2 bundles are passed on as FORM_IDS to
                    // the next form page; otherwise the flow goes to the submission update screen.
                    // In both cases the host listener is told after navigating.
                    if (!bundles2.isNullOrEmpty()) {

                        val bundle = bundleOf(
                            Pair("FORM_IDS", bundles2),
                            Pair("LOAN_SUBMISSION_ID", loanSubmissionId),
                            Pair("SUBMISSION_ID", submissionId)
                        )

                        controller.navigate(
                            R.id.actionKycTierPersonalDataFragment, bundle
                        )

                    } else {

                        val bundle = bundleOf(
                            Pair("LOAN_SUBMISSION_ID", loanSubmissionId),
                            Pair("SUBMISSION_ID", submissionId)
                        )
                        controller.navigate(
                            R.id.actionKycSubmissionUpdateFragment, bundle
                        )
                    }

                    listener?.onNextClick()
                }
            }
        }
    }

    /**
     * Rebuilds resultArrayList from the form response. Each module adds a HEADER row carrying its
     * title and module name, then every field of every section in order. For example, one module
     * with sections of 3 and 2 fields gives 6 rows, with the header at position 0. The spouse name
     * row starts hidden, and its properties are retyped by mapProperty.
     */
    private fun bindResponse(result: ArrayList<KycTierFormResponse>) {
        resultArrayList.clear()
        result.forEach { kycTierFormResponse ->
            val moduleData = kycTierFormResponse.modules
            moduleData.forEach { modules ->
                val listSections = modules.sections

                resultArrayList.add(
                    KycFormResult(
                        title = modules.title,
                        moduleName = modules.name,
                        properties = Properties(
                            dataType = "HEADER"
                        )
                    )
                )

                listSections.forEach { section ->
                    val sectionFields = section.fields

                    sectionFields.forEach { field ->
                        if (field.name == "spouseName") {
                            resultArrayList.add(
                                KycFormResult(
                                    index = field.index,
                                    name = field.name,
                                    title = field.title,
                                    data = field.data,
                                    properties = mapProperty(field.properties),
                                    isVisible = false
                                )
                            )
                        } else {
                            resultArrayList.add(
                                KycFormResult(
                                    index = field.index,
                                    name = field.name,
                                    title = field.title,
                                    data = field.data,
                                    properties = field.properties
                                )
                            )
                        }

                    }
                }
            }
        }
        // A cache size equal to the row count lets RecyclerView keep every row's view instead of
        // rebinding rows that scroll off screen.
        binding?.recyclerView?.setItemViewCacheSize(resultArrayList.size)
        kycTierAdapter?.submitAndUpdateList(resultArrayList)

    }

    /**
     * Sets the data type of the given Properties to STRING_NAME_V2 in place and returns the same
     * object; null is returned unchanged.
     */
    private fun mapProperty(properties: Properties?): Properties? {
        if (properties != null) {

            properties.dataType = "STRING_NAME_V2"
            properties.entries = properties.entries
            properties.enabled = properties.enabled
            properties.maxDate = properties.maxDate
            properties.guideLink = properties.guideLink
            properties.defaultValue = properties.defaultValue
            properties.mandatory = properties.mandatory
            properties.minLength = properties.minLength
            properties.parameters = properties.parameters
            properties.minDate = properties.minDate
            properties.regex = properties.regex
        }

        return properties
    }

    /**
     * Enables the next button only when every non-header row is validated; hidden rows count too.
     * For example, 12 field rows with 11 validated leave the button disabled. With an empty list,
     * the button is left as it was.
     */
    private fun performValidation() {

        if (resultArrayList.isNotEmpty()) {

            val totalList = arrayListOf<KycFormResult>()
            resultArrayList.forEach {
                if (it.properties?.dataType != "HEADER") {
                    totalList.add(it)
                }
            }

            val result = totalList.filter {
                it.isValidated == true
            }

            val arrayListSize = totalList.size
            val validatedSize = result.size

            binding?.nextButton?.let {
                it.isEnabled = validatedSize == arrayListSize
            }
        }
    }


    /**
     * Every row callback calls this first, and results that arrive later depend on it.
     */
    private fun tempSaveModelAndPosition(model: KycFormResult, position: Int) {
        mPosition = position
        tempKycFormResult = model
    }

    private fun clearTempSaveModelAndPosition() {
        mPosition = -1
        tempKycFormResult = KycFormResult()
    }

    /**
     * Replaces the row at the position and resubmits the whole list to the adapter; a position of
     * -1 is ignored.
     */
    private fun updateList(data: KycFormResult, position: Int) {
        if (position != -1 && position <= resultArrayList.size) {

            resultArrayList[position] = data
            kycTierAdapter?.submitAndUpdateList(resultArrayList)
        }
    }

    // USE TO CALLING BOTTOM SHEET
    private fun showBottomSheetDialog(
        title: String, position: Int, items: Array<String> = emptyArray(),
        entriesKeys: Array<String> = emptyArray(), tag: String?
    ) {
        // The dialog gets the title as both title and item name, a reqCode of 0, and the row
        // position as dropDownPosition, which comes back in onItemSelectOfListPickerDialog. The
        // tag passed to show names the branch that handles the choice.
        val listPickerDialog = ListPickerDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putStringArray("items", items)
                putInt("reqCode", 0)
                putStringArray("entries", entriesKeys)
                putString("itemName", title)
                putInt("dropDownPosition", position)
            }
        }
        listPickerDialog.show(childFragmentManager, tag)

    }

    /**
     * Puts a "Pilih ..." placeholder into an address row and marks it unvalidated, with the
     * placeholder chosen by the title keyword. Rows that have no value yet, and rows whose title
     * matches none of the four keywords, are left alone. It is called for the rows below a newly
     * picked address level.
     */
    private fun resetAddress(model: KycFormResult, position: Int) {

        if (position != -1 && position <= resultArrayList.size) {

            resultArrayList.let {
                val title = model.title

                if (title?.contains("Kota", true) == true) {
                    if (model.selectedValue != null) {
                        updateList(
                            KycFormResult(
                                model.index,
                                model.name,
                                model.title,
                                model.data,
                                model.properties,
                                tempKycFormResult.imageUrl,
                                selectedValue = "Pilih Kota",
                                isValidated = false
                            ),
                            position
                        )
                    }
                } else if (title?.contains("Kecamatan", true) == true) {
                    if (model.selectedValue != null) {
                        updateList(
                            KycFormResult(
                                model.index,
                                model.name,
                                model.title,
                                model.data,
                                model.properties,
                                tempKycFormResult.imageUrl,
                                selectedValue = "Pilih Kecamatan",
                                isValidated = false
                            ),
                            position
                        )
                    }
                } else if (title?.contains("Kelurahan", true) == true) {
                    if (model.selectedValue != null) {
                        updateList(
                            KycFormResult(
                                model.index,
                                model.name,
                                model.title,
                                model.data,
                                model.properties,
                                tempKycFormResult.imageUrl,
                                selectedValue = "Pilih Kelurahan",
                                isValidated = false
                            ),
                            position
                        )
                    }
                } else if (title?.contains("Kode Pos", true) == true) {
                    if (model.selectedValue != null) {
                        updateList(
                            KycFormResult(
                                model.index,
                                model.name,
                                model.title,
                                model.data,
                                model.properties,
                                tempKycFormResult.imageUrl,
                                selectedValue = "Pilih Kode Pos",
                                isValidated = false
                            ),
                            position
                        )
                    }
                }
            }
        }
    }
}
