/*
 * Shows a dynamic KYC business-data form in a RecyclerView and collects its answers before moving
 * to the next screen. Form ids from the arguments go to KycViewModel. The forms it returns are
 * flattened into formResults: one header row per module, followed by that module's fields. Each
 * edit replaces one row in that list and submits a copy to KycFormAdapter. The adapter calls back
 * here for text, dropdown, image, location and photo events, and each handler first records the
 * row in currentResult and dropDownPosition, which onItemPicked reads when a ListPickerDialog
 * reports a choice. Address rows find their parent levels by fixed offsets, and the submit button
 * is enabled only while every non-header row is validated.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.tier.business

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BusinessDataFragmentBinding
import app.image.Navigator
import app.kyc.form.KycFormAdapter
import business.LocationResultListener
import business.SubmitLoanClickListener
import business.UploadResultListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.data.model.response.KycBundlesResponse.BundlesData
import com.teltatix.app.stilib.data.model.response.KycFormResult
import com.teltatix.app.stilib.data.model.response.Properties
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements both the form adapter's listener and the list picker's pick listener, so rows and
 * picker dialogs both report back to methods in this class.
 */
@AndroidEntryPoint
class KycTierBusinessDataFragment : Hilt_KycTierBusinessDataFragment(), KycFormAdapter.KycFormListener,
    ListPickerDialog.ListPickerAdapter.ItemPickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reads go through safe calls, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: BusinessDataFragmentBinding? = null
    private var adapter: KycFormAdapter? = null
    val viewModel: KycViewModel by viewModels()
    @JvmField var dropDownPosition = -1
    /**
     * Flattened rows behind the list, module headers and fields together; every change edits this
     * list and then submits a copy, so this list, not the adapter's, holds the current answers.
     */
    @JvmField var formResults: ArrayList<KycFormResult> = ArrayList()
    /**
     * Row last clicked; onItemPicked builds the replacement row from this, so a handler must set
     * it before any picker opens.
     */
    @JvmField var currentResult = KycFormResult()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts; results go to UploadResultListener together with this fragment.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        UploadResultListener(this)
    )

    /**
     * Launched from onUploadClick; results of MapPickerActivity go to LocationResultListener
     * together with this fragment.
     */
    private val mapPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LocationResultListener(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated against the container but not attached (false), since the fragment system adds
        // the returned root itself.
        binding = BusinessDataFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to a destroyed view hierarchy while it sits on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        // "BUNDLES" takes priority over "FORM_IDS" when forms are requested below; both arguments
        // are optional.
        val bundlesList = arguments?.getParcelableArrayList<BundlesData>("BUNDLES")
        val formIdsList = arguments?.getParcelableArrayList<BundlesData>("FORM_IDS")
        val loanSubmissionId = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")
        preferences.setModuleName("uploadDocument")
        // When SUBMISSION_ID is missing, toString() on the null value stores the text "null". The
        // photo screen uploads into the submission kept under this key.
        preferences.setSubsId(submissionId.toString())
        // Enabled from the start with an empty body, so the back button does nothing on this
        // screen; tied to viewLifecycleOwner, it is removed when the view is destroyed.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing on back press
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        binding?.run {
            context?.let { setAppName(it, footer.companyNameTextView) }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val diffCallback = KycFormAdapter.KycFormDiffCallback()
            adapter = KycFormAdapter(diffCallback)
            recyclerView.adapter = adapter
            adapter?.listener = this@KycTierBusinessDataFragment
            // Submission, with both ids, is handled by SubmitLoanClickListener; whether the button
            // can be pressed is set by updateSubmitButton.
            submitButton.setOnClickListener(
                SubmitLoanClickListener(
                    this@KycTierBusinessDataFragment,
                    loanSubmissionId,
                    submissionId
                )
            )
        }

        // Only bundles with pageIndex 2 are used: bundles with pageIndex 1, 2, 2 send the form ids
        // of the last two. mapNotNull drops null form ids. If both lists are null or empty, no
        // forms are requested and the list stays empty.
        if (!bundlesList.isNullOrEmpty()) {
            val bundle = mutableListOf<BundlesData>().apply {
                for (bundleData in bundlesList) {
                    if (bundleData.pageIndex == 2) {
                        add(bundleData)
                    }
                }
            }
            viewModel.getForms(KycTierFormRequest(bundle.mapNotNull { bundle -> bundle.formId }.toTypedArray()))
        } else if (!formIdsList.isNullOrEmpty()) {
            viewModel.getForms(KycTierFormRequest(formIdsList.mapNotNull { bundle -> bundle.formId }
                .toTypedArray()))
        }

        // Progress bar and list are shown alternately: while loading is true the list is hidden.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.progressBar?.run { isVisible = it }
            binding?.recyclerView?.run { isVisible = !it }
        }

        // Every message the view model posts is shown as an error through the binding.
        viewModel.messages.observe(viewLifecycleOwner) {
            binding.showErrorMessage(it.errorMessage())
        }

        // formResults is cleared and rebuilt on every delivery. Each module adds
        // one header row, marked with dataType "HEADER", and then its fields in section order. The
        // row order built here is what the position offsets elsewhere rely on.
        viewModel.tierForms.observe(viewLifecycleOwner) { forms ->
            forms?.let {
                // Cleared first because LiveData redelivers its latest value when the view is
                // recreated, and formResults outlives the view; without the clear, rows would be
                // appended twice.
                formResults.clear()
                for (formData in it.data) {
                    for (module in formData.modules) {
                        val label = module.title
                        val name = module.name
                        // Header rows carry only a title, the module name and dataType "HEADER";
                        // updateSubmitButton leaves them out by that dataType.
                        val properties = Properties("HEADER")
                        // Each module starts with a header row
                        formResults.add(
                            KycFormResult(
                                title = label,
                                properties = properties,
                                moduleName = name
                            )
                        )
                        for (section in module.sections) {
                            for (field in section.fields) {
                                // Field rows copy index, name, title, data and properties from the
                                // response and are marked visible.
                                formResults.add(
                                    KycFormResult(
                                        field.index,
                                        field.name,
                                        field.title,
                                        field.data,
                                        field.properties,
                                        isVisible = true,
                                    )
                                )
                            }
                        }
                    }
                }
                // A view cache as large as the row count keeps every scrolled-off row in
                // RecyclerView's cache instead of handing it to the recycled pool.
                binding?.recyclerView?.setItemViewCacheSize(formResults.size)
                // A copy is submitted, so later in-place edits to formResults cannot change the
                // list the adapter already holds, and the next submit has a separate list to diff
                // against.
                adapter?.submitList(formResults.toList())
            }
        }

        // Any non-null response moves on to the next screen and passes both incoming ids along
        // unchanged.
        viewModel.awanResponse.observe(viewLifecycleOwner) {
            it?.let {
                val bundle = bundleOf(
                    "LOAN_SUBMISSION_ID" to loanSubmissionId,
                    "SUBMISSION_ID" to submissionId
                )
                navController.navigate(
                    R.id.actionKycTierBusinessDataFragment,
                    bundle
                )
            }
        }

        // Receives the place lists requested by onDropdownClick through getAddress. A picker opens
        // only when the level, title and selected index are all set. That index becomes the dialog
        // position, which is the row onItemPicked replaces. Items are sorted in natural string
        // order, and no key entries are passed. The level string doubles as the dialog tag that
        // picks the branch in onItemPicked. Any other level opens nothing.
        viewModel.places.observe(viewLifecycleOwner) {
            it.data.let { list ->
                if (!list.isNullOrEmpty()) {
                    if (viewModel.addressLevel.value!!.isNotEmpty() && viewModel.addressTitle.value!!.isNotEmpty() && viewModel.selectedIndex.value!! != -1) {
                        when (viewModel.addressLevel.value) {
                            "PROVINCE" -> {
                                showListPicker(
                                    viewModel.addressTitle.value!!,
                                    viewModel.selectedIndex.value!!,
                                    it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                                    arrayOf(),
                                    "PROVINCE"
                                )
                            }
                            "CITY" -> {
                                showListPicker(
                                    viewModel.addressTitle.value!!,
                                    viewModel.selectedIndex.value!!,
                                    it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                                    arrayOf(),
                                    "CITY"
                                )
                            }
                            "PIN_CODE" -> {
                                showListPicker(
                                    viewModel.addressTitle.value!!,
                                    viewModel.selectedIndex.value!!,
                                    it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                                    arrayOf(),
                                    "PIN_CODE"
                                )
                            }
                            "SUB_DISTRICT" -> {
                                showListPicker(
                                    viewModel.addressTitle.value!!,
                                    viewModel.selectedIndex.value!!,
                                    it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                                    arrayOf(),
                                    "SUB_DISTRICT"
                                )
                            }
                            "DISTRICT" -> {
                                showListPicker(
                                    viewModel.addressTitle.value!!,
                                    viewModel.selectedIndex.value!!,
                                    it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                                    arrayOf(),
                                    "DISTRICT"
                                )
                            }
                        }
                    }
                } else {
                    // A null or empty place list shows a snackbar instead of an empty picker.
                    binding?.rootView?.showSnackbar(getString(R.string.no_data_found))
                }
            }
        }
    }

    /**
     * A free-text row counts as validated whenever its text is non-empty: "" gives false, "a"
     * gives true. The passed-in object is changed in place, stored at its position, and then the
     * submit button is checked again. Position -1 is ignored.
     */
    override fun onTextChanged(
        text: String,
        result: KycFormResult,
        position: Int
    ) {
        currentResult = result
        dropDownPosition = position

        if (position != -1 && position <= formResults.size) {

            currentResult.isValidated = text.length > 0
            currentResult.selectedValue = text

            replaceResult(currentResult, position)

            updateSubmitButton()
        }
    }

    /**
     * Chooses the address level by keyword in the row title, and the first match wins in the order
     * "Provinsi", "Kota", "Kecamatan", "Kelurahan", "Kode Pos"; a title with none of them does
     * nothing. Parent values are read at fixed offsets above the row, so the five rows must be
     * consecutive. Example: province at 5, city 6, district 7, village 8, postcode 9; clicking 9
     * sends rows 5 to 8.
     */
    override fun onDropdownClick(result: KycFormResult, position: Int) {
        currentResult = result
        dropDownPosition = position

        when {
            // Province is the top level and needs no parent value.
            result.title?.contains("Provinsi", ignoreCase = true) == true -> {
                viewModel.getAddress(
                    "PROVINCE",
                    currentResult.title.toString(),
                    position
                )
            }
            currentResult.title?.contains("Kota", ignoreCase = true) == true -> {
                // A lower level is requested only if the row directly above holds a non-null value
                // other than the placeholder compared here; otherwise a snackbar asks for that
                // level first.
                if (formResults[position - 1].selectedValue != null && formResults[position - 1].selectedValue != getString(
                        R.string.choose_your_province
                    )
                ) {
                    viewModel.getAddress(
                        "CITY",
                        result.title.toString(),
                        position,
                        formResults[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.rootView?.showSnackbar(getString(R.string.choose_your_province))
                }
            }
            currentResult.title?.contains("Kecamatan", ignoreCase = true) == true -> {
                if (formResults[position - 1].selectedValue != null && formResults[position - 1].selectedValue != getString(
                        R.string.choose_your_province
                    )
                ) {
                    // District sends the province (position - 2) and the city (position - 1).
                    viewModel.getAddress(
                        "DISTRICT",
                        result.title.toString(),
                        position,
                        formResults[position - 2].selectedValue ?: "",
                        formResults[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.rootView?.showSnackbar(getString(R.string.choose_your_city))
                }
            }
            currentResult.title?.contains("Kelurahan", ignoreCase = true) == true -> {
                if (formResults[position - 1].selectedValue != null && formResults[position - 1].selectedValue != getString(
                        R.string.choose_your_district
                    )
                ) {
                    // Village sends the three rows above it, farthest first.
                    viewModel.getAddress(
                        "SUB_DISTRICT",
                        result.title.toString(),
                        position,
                        formResults[position - 3].selectedValue ?: "",
                        formResults[position - 2].selectedValue ?: "",
                        formResults[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.rootView?.showSnackbar(getString(R.string.choose_your_sub_district))
                }
            }
            currentResult.title?.contains("Kode Pos", ignoreCase = true) == true -> {
                if (formResults[position - 1].selectedValue != null && formResults[position - 1].selectedValue != "Pilih Kelurahan") {
                    // Postcode sends all four levels above it, starting with the province.
                    viewModel.getAddress(
                        "PIN_CODE",
                        result.title.toString(),
                        position,
                        formResults[position - 4].selectedValue ?: "",
                        formResults[position - 3].selectedValue ?: "",
                        formResults[position - 2].selectedValue ?: "",
                        formResults[position - 1].selectedValue ?: ""
                    )
                } else {
                    binding?.rootView?.showSnackbar(getString(R.string.choose_your_village))
                }
            }
        }
    }

    /**
     * Picking a new image clears the stored URL and marks the row unvalidated but keeps its other
     * values, so submit stays disabled until the row validates again.
     */
    override fun onImageClick(result: KycFormResult, position: Int) {
        currentResult = result
        dropDownPosition = position
        replaceResult(
            KycFormResult(
                index = result.index,
                name = result.name,
                title = result.title,
                data = result.data,
                properties = result.properties,
                imageUrl = null,
                selectedValue = result.selectedValue,
                isValidated = false
            ), position
        )
        updateSubmitButton()
    }

    /**
     * A static dropdown takes its options from the row's properties.entries: sorted values become
     * the shown items and sorted keys the key entries. A row without entries opens nothing, and
     * the "DROPDOWN_STRING" tag routes the pick back here.
     */
    override fun onSelectionClick(
        result: KycFormResult,
        position: Int
    ) {
        currentResult = result
        dropDownPosition = position
        val entries = result.properties?.entries
        if (entries != null) {
            showListPicker(
                result.title.toString(),
                position,
                entries.values.toTypedArray().sortedArray(),
                entries.keys.toTypedArray().sortedArray(),
                "DROPDOWN_STRING"
            )
        }
    }

    /**
     * Called by every ListPickerDialog this fragment shows, and the tag set in showListPicker
     * picks the branch. Each branch rebuilds currentResult with the picked value and isValidated
     * true, then stores it at the dialog's position. The address branches then reset the levels
     * below. An unknown tag changes no row, but the dialog is still dismissed and the button
     * checked again.
     */
    override fun onItemPicked(
        dialog: ListPickerDialog,
        value: String,
        reqCode: Int,
        keyEntries: Array<String>,
        itemName: String,
        position: Int,
        dialogTag: String?
    ) {

        when (dialogTag) {
            "PROVINCE" -> {
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )
                // A new province resets the four rows after it (city, district, village, postcode).
                resetLocationField(formResults[position + 1], position + 1)
                resetLocationField(formResults[position + 2], position + 2)
                resetLocationField(formResults[position + 3], position + 3)
                resetLocationField(formResults[position + 4], position + 4)
            }
            "CITY" -> {
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )

                // A new city resets the three rows after it: district, village and postcode.
                resetLocationField(formResults[position + 1], position + 1)

                resetLocationField(formResults[position + 2], position + 2)

                resetLocationField(formResults[position + 3], position + 3)


            }
            "DISTRICT" -> {
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )
                // A new district clears the village and postcode rows that follow it.
                resetLocationField(formResults[position + 2], position + 2)

                resetLocationField(formResults[position + 1], position + 1)
            }
            "SUB_DISTRICT" -> {
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )

                // A new village resets only the postcode row that follows it.
                resetLocationField(formResults[position + 1], position + 1)
            }
            "PIN_CODE" -> {
                // Postcode is the lowest level, so there is nothing below it to reset.
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )
            }
            "DROPDOWN_STRING" -> {
                replaceResult(
                    KycFormResult(
                        index = currentResult.index,
                        name = currentResult.name,
                        title = currentResult.title,
                        data = currentResult.data,
                        properties = currentResult.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = value,
                        isValidated = true
                    ), position
                )
                // "Sewa" has no regex metacharacters, so this is an exact comparison. Only exactly
                // "Sewa" enables the rent rows; any other value still fills them but leaves them
                // disabled.
                if (value.matches("Sewa".toRegex())) {
                    applyRentDefaults(position, true)
                } else {
                    applyRentDefaults(position, false)
                }
            }
        }

        // Dismissed only after the list is updated; the button then reflects the new validation
        // states.
        dialog.dismiss()
        updateSubmitButton()
    }

    /**
     * Location rows open the map picker with the row position as "positionId"; the result is
     * handled by the LocationResultListener registered above.
     */
    override fun onUploadClick(kycFormResult: KycFormResult, position: Int) {
        currentResult = kycFormResult
        dropDownPosition = position
        val mapPickerIntent = Intent(requireContext(), MapPickerActivity::class.java).apply {
            putExtra("positionId", position)
        }
        mapPickerLauncher.launch(mapPickerIntent)
    }

    override fun onDateClick(result: KycFormResult, position: Int) {

    }

    /**
     * Writes the field name, photo type "1" and an empty field value to preferences for the photo
     * step, before the camera permission check.
     */
    override fun onItemClick(result: KycFormResult, position: Int) {
        currentResult = result
        dropDownPosition = position

        preferences.setFieldName(result.name.toString())
        preferences.setTypePhoto("1")
        preferences.setFieldValue("")

        cameraPermission()

    }

    /**
     * Below API 23 there are no runtime permissions, so the launch happens at once; otherwise it
     * happens only if CAMERA is granted. The launched intent is built by Navigator from the row's
     * guideLink. Otherwise the request goes through the activity with request code 13, so the
     * activity's permission callback gets the outcome, and this method launches nothing.
     */
    private fun cameraPermission() {
        val cameraGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || cameraGranted ->
                cameraLauncher.launch(Navigator.intents.viewUrlIntent(currentResult.properties?.guideLink))
            else -> ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                13
            )
        }
    }

    /**
     * Fragment arguments are restored if the dialog is recreated. The title is also used as
     * itemName, and the position goes in as "dropDownPosition", which the dialog returns in
     * onItemPicked. The dialog is shown on childFragmentManager under the tag the pick handler
     * routes on.
     */
    private fun showListPicker(
        title: String,
        position: Int,
        items: Array<String>,
        keyEntries: Array<String>,
        tag: String
    ) {
        ListPickerDialog().apply {
            arguments = bundleOf(
                Pair("title", title),
                Pair("items", items),
                Pair("reqCode", 0),
                Pair("entries", keyEntries),
                Pair("itemName", title),
                Pair("dropDownPosition", position)
            )
            show(this@KycTierBusinessDataFragment.childFragmentManager, tag)
        }
    }

    // Puts a dependent address field back to its placeholder after a parent level changed
    private fun resetLocationField(result: KycFormResult, pos: Int) {
        // The placeholder written depends on the row's title, not its position. A row with no
        // selected value, or whose title matches none of the keywords, is left unchanged. Reset
        // rows become unvalidated, so submit stays disabled until they are chosen again.
        if (pos != -1 && pos <= formResults.size) {
            if (result.title?.contains("Kota", ignoreCase = true) == true) {
                if (result.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            index = result.index,
                            name = result.name,
                            title = result.title,
                            data = result.data,
                            properties = result.properties,
                            imageUrl = currentResult.imageUrl,
                            selectedValue = "Pilih Kota",
                            isValidated = false
                        ), pos
                    )
                }
            } else if (result.title?.contains("Kecamatan", ignoreCase = true) == true) {
                if (result.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            index = result.index,
                            name = result.name,
                            title = result.title,
                            data = result.data,
                            properties = result.properties,
                            imageUrl = currentResult.imageUrl,
                            selectedValue = "Pilih Kecamatan",
                            isValidated = false
                        ), pos
                    )
                }
            } else if (result.title?.contains("Kelurahan", ignoreCase = true) == true) {
                if (result.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            index = result.index,
                            name = result.name,
                            title = result.title,
                            data = result.data,
                            properties = result.properties,
                            imageUrl = currentResult.imageUrl,
                            selectedValue = "Pilih Kelurahan",
                            isValidated = false
                        ), pos
                    )
                }
            } else if (result.title?.contains("Kode Pos", ignoreCase = true) == true && result.selectedValue != null) {
                replaceResult(
                    KycFormResult(
                        index = result.index,
                        name = result.name,
                        title = result.title,
                        data = result.data,
                        properties = result.properties,
                        imageUrl = currentResult.imageUrl,
                        selectedValue = "Pilih Kode Pos",
                        isValidated = false
                    ), pos
                )
            }
        }
    }

    /**
     * Every row change goes through here: the row is stored, then a fresh copy of the whole list
     * is submitted. Position -1 is ignored.
     */
    fun replaceResult(
        formResult: KycFormResult,
        position: Int
    ) {
        if (position != -1 && position <= formResults.size) {

            formResults[position] = formResult

            adapter?.submitList(formResults.toList())
        }
    }

    /**
     * Enabled only when every non-header row has isValidated == true; null counts as not
     * validated. Example: 2 headers and 10 fields with 9 validated gives 9 != 10, so the button is
     * disabled. An empty list leaves the button as it was.
     */
    fun updateSubmitButton() {
        if (formResults.isNotEmpty()) {
            val formResultsFields = formResults.filterNot {
                it.properties?.dataType == "HEADER"
            }
            val formResultsSubmit = formResultsFields.filter { it.isValidated == true }
            binding?.submitButton?.isEnabled = formResultsSubmit.size == formResultsFields.size
        }
    }


    // Pre-fills the rent period and installment fields that follow the place type dropdown
    private fun applyRentDefaults(position: Int, enabled: Boolean) {
        // Both target rows must exist: a dropdown at 10 needs at least 15 rows, or nothing is
        // changed.
        if (position + 3 < formResults.size && position + 4 < formResults.size) {
            val rentPeriodName = formResults[position + 3].name.toString()
            val rentPriceName = formResults[position + 4].name.toString()

            // matchEntire needs the whole name to match, and the patterns have no metacharacters,
            // so a row is changed only if its name is exactly that text.
            val rentPeriodMatches =
                "businessPlaceRentPeriodType".toRegex().matchEntire(rentPeriodName)
            val rentPriceMatches = "businessPlaceInstallment".toRegex().matchEntire(rentPriceName)

            // The period row is set to "Bulanan" and validated, and it is enabled only for rent.
            if (rentPeriodMatches != null) {
                replaceResult(
                    KycFormResult(
                        index = formResults[position + 3].index,
                        name = formResults[position + 3].name,
                        title = formResults[position + 3].title,
                        data = formResults[position + 3].data,
                        properties = formResults[position + 3].properties,
                        imageUrl = formResults[position + 3].imageUrl,
                        selectedValue = "Bulanan",
                        isValidated = true,
                        isEnable = enabled
                    ), position + 3
                )
            }

            // The installment row is set to "0" and validated either way, so a disabled row never
            // holds back the submit button.
            if (rentPriceMatches != null) {
                replaceResult(
                    KycFormResult(
                        index = formResults[position + 4].index,
                        name = formResults[position + 4].name,
                        title = formResults[position + 4].title,
                        data = formResults[position + 4].data,
                        properties = formResults[position + 4].properties,
                        imageUrl = formResults[position + 4].imageUrl,
                        selectedValue = "0",
                        isValidated = true,
                        isEnable = enabled
                    ), position + 4
                )
            }
        }
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }
}
