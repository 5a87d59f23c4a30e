/*
 * Runs a dynamic KYC personal-data form. It asks KycViewModel for the page-1 form definitions,
 * flattens every module, section and field into resultArrayList with a HEADER row per module, and
 * shows copies of that list in KycFormAdapter. Adapter callbacks store the touched row in position
 * and currentResult before opening a date picker, list picker, camera guide or map. The chosen
 * value comes back through onItemPicked, onSpinnerItemSelected or a result callback, is written as
 * a new KycFormResult by replaceResult, and then updateNextButton runs again. Address dropdowns
 * form a consecutive chain, and a response from awanResponse moves navigation to submission or to
 * the page-2 forms.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.tier.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.data.model.response.KycBundlesResponse
import com.teltatix.app.stilib.data.model.response.KycFormResult
import com.teltatix.app.stilib.data.model.response.Properties
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.dialog.spinner.SpinnerDatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.regex.Pattern
import app.binding.PersonalDataBinding
import app.kyc.form.KycFormAdapter
import app.callback.Callbacks
import app.image.Navigator
import listener.MapResultCallback
import listener.NextClickListener
import listener.WebResultCallback

/**
 * Hilt generates the Hilt_KycTierPersonalDataFragment base class that this fragment extends, which
 * lets viewModels() and injected members work.
 */
@AndroidEntryPoint
class KycTierPersonalDataFragment : Hilt_KycTierPersonalDataFragment(), KycFormAdapter.KycFormListener,
    SpinnerDatePickerDialog.SpinnerSelectListener, ListPickerDialog.ListPickerAdapter.ItemPickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every access goes through safe calls and
     * does nothing while no view exists.
     */
    private var binding: PersonalDataBinding? = null
    private var adapter: KycFormAdapter? = null
    /**
     * Non-null only while attached to a host that implements Callbacks, and used to report
     * onFinish after navigating away.
     */
    private var callbacks: Callbacks? = null
    /**
     * Flat rows in the same order the adapter shows them, so a row's index here is its adapter
     * position. The address and spouse logic finds related rows by fixed offsets from that index.
     */
    var resultArrayList = arrayListOf<KycFormResult>()
    private val viewModel: KycViewModel by viewModels()
    /**
     * Index of the row whose callback fired last. It stays -1 until then, and replaceResult
     * ignores -1.
     */
    var position = -1
    /**
     * Row captured by the last click. onItemPicked and onSpinnerItemSelected copy its index, name,
     * title, data, properties and imageUrl into the replacement row, so the matching click
     * callback must run first.
     */
    var currentResult: KycFormResult = KycFormResult()


    /**
     * Launchers are registered while the fragment is being constructed, as the Activity Result API
     * requires registration before the fragment is created. Their results go to callback objects
     * that hold this fragment.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WebResultCallback(this))
    private val mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MapResultCallback(this))

    /**
     * Public accessor for the fragment-scoped KycViewModel, also used internally in place of
     * viewModel.
     */
    fun getKycModel() = viewModel

    /**
     * Records which photo field is being captured by writing the field name, a photo type code and
     * an empty image path into preferences. It then either asks for the camera permission or opens
     * the field's guide link.
     */
    override fun onItemClick(item: KycFormResult, position: Int) {
        this.position = position
        currentResult = item

        // The two document photos are also tagged with the business-owner module and the
        // submission id from the arguments, and use type "1". Every other photo field uses type
        // "2".
        if (item.name == "kkPhoto" || item.name == "npwpPhoto") {
            preferences.setModuleName(KYC_BUSINESS_OWNER_DATA)
            preferences.setSubsId(arguments?.getString("SUBMISSION_ID").toString())
            preferences.setFieldName(item.name.toString())
            preferences.setTypePhoto(KYC_DOCUMENT_PHOTO)
            preferences.setKtpImagePath("")
        } else {
            preferences.setFieldName(item.name.toString())
            preferences.setTypePhoto(KYC_APPLICANT_PHOTO)
            preferences.setKtpImagePath("")
        }

        // From API 23 a missing camera grant is requested through the activity with code 13, so
        // the result reaches the activity rather than this fragment, and the guide link is not
        // opened on that path.
        val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionStatus != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_KYC)
        } else {
            webLauncher.launch(Navigator.intents.viewUrlIntent(item.properties?.guideLink))
        }
    }

    /**
     * Requests place data for one level of the address chain, picked by a case-insensitive
     * substring of the row title; the first matching branch wins. Each level first checks the row
     * directly above, then passes its ancestors by offset. For example, with Provinsi at row 5 and
     * Kode Pos at row 9, clicking row 9 sends the values of rows 5, 6, 7 and 8. The results arrive
     * later through the places observer, which opens the list picker.
     */
    override fun onDropdownClick(item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item
        when {
            // Province is the top level, so it has no precondition and sends only the level, title
            // and position.
            currentResult.title?.contains("Provinsi", true) == true -> {
                getKycModel().getAddress("PROVINCE", currentResult.title.toString(), position)
            }
            // City needs a chosen province in the row directly above; otherwise a snackbar is
            // shown and nothing is requested.
            currentResult.title?.contains("Kota", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null &&
                    resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)) {

                    getKycModel().getAddress("CITY", item.title.toString(), position, resultArrayList[position - 1].selectedValue ?: "")
                } else {
                    binding?.rootView?.let {
                        it.showSnackbar(getString(R.string.choose_your_province))
                    }
                }
            }
            currentResult.title?.contains("Kecamatan", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null &&
                    resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_province)) {

                    getKycModel().getAddress("DISTRICT",
                        item.title.toString(),
                        position,
                        resultArrayList[position - 2].selectedValue ?: "",
                        resultArrayList[position - 1].selectedValue ?: "")
                } else {
                    binding?.rootView?.let {
                        it.showSnackbar(getString(R.string.choose_your_city))
                    }
                }
            }
            currentResult.title?.contains("Kelurahan", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null &&
                    resultArrayList[position - 1].selectedValue != getString(R.string.choose_your_district)) {

                    getKycModel().getAddress("SUB_DISTRICT",
                        item.title.toString(),
                        position,
                        resultArrayList[position - 3].selectedValue ?: "",
                        resultArrayList[position - 2].selectedValue ?: "",
                        resultArrayList[position - 1].selectedValue ?: "")
                } else {
                    binding?.rootView?.let {
                        it.showSnackbar(getString(R.string.choose_your_sub_district))
                    }
                }
            }
            // The literal "Pilih Kelurahan" is the placeholder that updateFollowingField writes
            // into the village row when a higher level changes, so a reset village blocks the
            // postal-code lookup.
            currentResult.title?.contains("Kode Pos", true) == true -> {
                if (resultArrayList[position - 1].selectedValue != null &&
                    resultArrayList[position - 1].selectedValue != "Pilih Kelurahan") {

                    getKycModel().getAddress("PIN_CODE",
                        item.title.toString(),
                        position,
                        resultArrayList[position - 4].selectedValue ?: "",
                        resultArrayList[position - 3].selectedValue ?: "",
                        resultArrayList[position - 2].selectedValue ?: "",
                        resultArrayList[position - 1].selectedValue ?: "")
                } else {
                    binding?.rootView?.let {
                        it.showSnackbar(getString(R.string.choose_your_village))
                    }
                }
            }
        }
    }

    /**
     * Opens a spinner date picker limited to the range from 65 years ago up to the current moment.
     * For example, on a given day in year Y, the earliest date is the same day in year Y-65. Month
     * and day are passed as -1 and the year as the current year. The picked date returns through
     * onSpinnerItemSelected, which relies on the position and currentResult stored here.
     */
    override fun onDateClick(item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item

        val today = Calendar.getInstance()
        today.set(Calendar.YEAR, today[Calendar.YEAR])
        val year = today.get(Calendar.YEAR)
        val title = item.title.toString()
        val minDate = Calendar.getInstance()
        minDate[Calendar.YEAR] = minDate[Calendar.YEAR] - 65
        val minDateInMillis = minDate.timeInMillis
        val maxDate = Calendar.getInstance()
        maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR]
        val maxDateInMillis = maxDate.timeInMillis
        val dialogFragment = SpinnerDatePickerDialog()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("position", position)
        bundle.putInt("year", year)
        bundle.putInt("month", -1)
        bundle.putInt("day", -1)
        bundle.putLong("minDate", minDateInMillis)
        bundle.putLong("maxDate", maxDateInMillis)
        dialogFragment.arguments = bundle
        dialogFragment.show(childFragmentManager, "SpinnerDatePickerDialog")
    }

    /**
     * Enables Next only when every non-HEADER row has isValidated == true; a null flag counts as
     * not validated. For example, 10 rows with 2 headers and 7 validated fields gives 7 != 8, so
     * the button is disabled. With an empty list the button keeps its current state.
     */
    fun updateNextButton() {
        val hasFormResults = resultArrayList.isNotEmpty()
        if (hasFormResults) {
            val currentResults = resultArrayList.toMutableList().filter {
                it.properties?.dataType != "HEADER"
            }
            val validatedResults = currentResults.filter { it.isValidated == true }
            binding?.nextButton?.isEnabled = validatedResults.size == currentResults.size
        }
    }

    /**
     * Clears the row's image (the sixth argument, imageUrl, is null) and marks it not validated,
     * so Next stays disabled until a new image is supplied.
     */
    override fun onImageClick(item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item
        replaceResult(
            KycFormResult(
                item.index,
                item.name,
                item.title,
                item.data,
                item.properties,
                null,
                item.selectedValue,
                false
            ), position
        )
        updateNextButton()
    }

    /**
     * Resets one lower address level to its "Pilih …" placeholder with isValidated false, but only
     * when that row already has a selectedValue. A row that has never been filled is left alone.
     */
    private fun updateFollowingField(item: KycFormResult, position: Int) {
        // Guards against the unset position -1 before the title checks.
        if (position == -1 || position > resultArrayList.size) return

        when {
            item.title?.contains("Kota", true) == true -> {
                if (item.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            item.index,
                            item.name,
                            item.title,
                            item.data,
                            item.properties,
                            currentResult.imageUrl,
                            "Pilih Kota",
                            false
                        ), position
                    )
                }
            }
            item.title?.contains("Kecamatan", true) == true -> {
                if (item.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            item.index,
                            item.name,
                            item.title,
                            item.data,
                            item.properties,
                            currentResult.imageUrl,
                            "Pilih Kecamatan",
                            false
                        ), position
                    )
                }
            }
            item.title?.contains("Kelurahan", true) == true -> {
                if (item.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            item.index,
                            item.name,
                            item.title,
                            item.data,
                            item.properties,
                            currentResult.imageUrl,
                            "Pilih Kelurahan",
                            false
                        ), position
                    )
                }
            }
            item.title?.contains("Kode Pos", true) == true -> {
                if (item.selectedValue != null) {
                    replaceResult(
                        KycFormResult(
                            item.index,
                            item.name,
                            item.title,
                            item.data,
                            item.properties,
                            currentResult.imageUrl,
                            "Pilih Kode Pos",
                            false
                        ), position
                    )
                }
            }
        }
    }

    /**
     * Packs the arguments for ListPickerDialog. The bundle's "itemName" carries the title, while
     * the itemName parameter becomes the fragment tag. That tag is the same string (a level name
     * or "DROPDOWN_STRING") that onItemPicked switches on, and reqCode is always UNSELECTED.
     */
    fun showListPicker(title: String, position: Int, items: Array<String>?, entries: Array<String>?, itemName: String?) {
        val dialogFragment = ListPickerDialog()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putStringArray("items", items)
        bundle.putInt("reqCode", UNSELECTED)
        bundle.putStringArray("entries", entries)
        bundle.putString("itemName", title)
        bundle.putInt("dropDownPosition", position)
        dialogFragment.arguments = bundle
        dialogFragment.show(childFragmentManager, itemName)
    }

    /**
     * The only place that writes a row and refreshes the list. The rows are then submitted as a
     * new list copy, so the adapter receives an object distinct from the one mutated here and can
     * diff old against new.
     */
    fun replaceResult(item: KycFormResult, position: Int) {
        if (position != -1 && position <= resultArrayList.size) {
            resultArrayList[position] = item
            adapter?.submitList(resultArrayList.toList())
        }
    }

    /**
     * Applies a picked value by copying currentResult with the picked text and isValidated true at
     * dropDownPosition. It then resets dependent rows, closes the dialog and recomputes Next.
     */
    override fun onItemPicked(dialog: ListPickerDialog, text: String, reqCode: Int, keyEntries: Array<String>, itemName: String, dropDownPosition: Int, dropdownName: String?) {
        when (dropdownName) {
            "PROVINCE" -> {
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true
                    ), dropDownPosition
                )
                // A new province invalidates city, district, sub-district and postal code, the
                // four rows right below it.
                updateFollowingField(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
                updateFollowingField(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                updateFollowingField(resultArrayList[dropDownPosition + 3], dropDownPosition + 3)
                updateFollowingField(resultArrayList[dropDownPosition + 4], dropDownPosition + 4)
            }
            "CITY" -> {
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true
                    ), dropDownPosition
                )
                // A new city invalidates the three rows below it: district, sub-district and
                // postal code.
                updateFollowingField(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
                updateFollowingField(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                updateFollowingField(resultArrayList[dropDownPosition + 3], dropDownPosition + 3)
            }
            "PIN_CODE" -> {
                // Postal code is the last level, so nothing below it is reset.
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true
                    ), dropDownPosition
                )
            }
            "SUB_DISTRICT" -> {
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true
                    ), dropDownPosition
                )
                // A new sub-district only invalidates the postal-code row that follows it.
                updateFollowingField(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
            }
            "DISTRICT" -> {
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true
                    ), dropDownPosition
                )
                // A new district invalidates the sub-district and postal-code rows, the two rows
                // below it.
                updateFollowingField(resultArrayList[dropDownPosition + 2], dropDownPosition + 2)
                updateFollowingField(resultArrayList[dropDownPosition + 1], dropDownPosition + 1)
            }
            "DROPDOWN_STRING" -> {
                // Plain choices from a field's entries map, which is also where the marital-status
                // row is handled.
                replaceResult(
                    KycFormResult(
                        currentResult.index,
                        currentResult.name,
                        currentResult.title,
                        currentResult.data,
                        currentResult.properties,
                        currentResult.imageUrl,
                        text,
                        true,
                        isVisible = true
                    ), dropDownPosition
                )

                // the four spouse fields follow the marital status: shown when married, otherwise hidden and cleared
                val civilStatusPosition = currentResult.title.equals("Status Perkawinan", false)
                // The title must equal "Status Perkawinan" exactly (case-sensitive), and the four
                // spouse rows must directly follow it. For example, a status row at 20 controls
                // rows 21 to 24.
                if (civilStatusPosition) {
                    val offset = dropDownPosition + 1

                    // On "Kawin" the spouse rows are shown only if the first one is hidden, so
                    // picking "Kawin" again changes nothing. Revealed rows keep their values but
                    // become unvalidated, which disables Next until they are filled.
                    if (text == "Kawin" && resultArrayList[offset].isVisible != true) {
                        val maxRange = (0..3).toMutableList()
                        val value = resultArrayList[offset].selectedValue
                        for (i in maxRange) {
                            replaceResult(
                                KycFormResult(
                                    resultArrayList[offset + i].index,
                                    resultArrayList[offset + i].name,
                                    resultArrayList[offset + i].title,
                                    resultArrayList[offset + i].data,
                                    resultArrayList[offset + i].properties,
                                    resultArrayList[offset + i].imageUrl,
                                    resultArrayList[offset + i].selectedValue,
                                    false,
                                    isVisible = true
                                ), offset + i
                            )
                        }
                    } else if (text != "Kawin") {
                        // Any other status hides and clears the spouse rows but marks them
                        // validated, so updateNextButton does not count them as missing.
                        val maxRange = (0..3).toMutableList()
                        for (i in maxRange) {
                            replaceResult(
                                KycFormResult(
                                    resultArrayList[offset + i].index,
                                    resultArrayList[offset + i].name,
                                    resultArrayList[offset + i].title,
                                    resultArrayList[offset + i].data,
                                    resultArrayList[offset + i].properties,
                                    resultArrayList[offset + i].imageUrl,
                                    null,
                                    true,
                                    isVisible = false
                                ), offset + i
                            )
                        }
                    }
                }

            }
        }

        // Dismisses the picker before recomputing Next.
        dialog.dismiss()
        updateNextButton()
    }

    /**
     * Stores the picked date string as the selected value of the row recorded by onDateClick, and
     * marks it validated and visible. Only the date argument is used.
     */
    override fun onSpinnerItemSelected(value: Int?, date: String?) {
        replaceResult(
            KycFormResult(
                currentResult.index,
                currentResult.name,
                currentResult.title,
                currentResult.data,
                currentResult.properties,
                currentResult.imageUrl,
                date,
                true,
                isVisible = true
            ), position
        )
        updateNextButton()
    }

    /**
     * Opens the map picker for the clicked row and passes the row's position as "positionId".
     * MapResultCallback receives the result.
     */
    override fun onUploadClick(item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item
        val intent = Intent(requireContext(), MapPickerActivity::class.java)
        intent.putExtra("positionId", position)
        mapLauncher.launch(intent)
    }

    /**
     * KYC_DOCUMENT_PHOTO and KYC_APPLICANT_PHOTO are the photo type codes written to preferences,
     * and REQUEST_CAMERA_KYC is the request code for the camera permission.
     */
    companion object {
        const val KYC_BUSINESS_OWNER_DATA = "businessOwnerData"
        private const val KYC_DOCUMENT_PHOTO = "1"
        private const val KYC_APPLICANT_PHOTO = "2"
        private const val UNSELECTED = 0
        private const val REQUEST_CAMERA_KYC = 13
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host only when it implements Callbacks; otherwise callbacks stays null and
        // onFinish is skipped.
        if (context is Callbacks) {
            callbacks = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the view binding; this fragment has no XML inflation of its own.
        binding = PersonalDataBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * Reads the form bundles and submission ids from the arguments, wires the list and Next
     * button, requests the form definitions and registers all view-model observers against the
     * view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = view.findNavController()

        val bundles = arguments?.getParcelableArrayList<KycBundlesResponse.BundlesData>("BUNDLES")
        val loanSubmissionId = arguments?.getString("LOAN_SUBMISSION_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")

        // Bundles with page index 1 are filled here, while those with page index 2 are only passed
        // on when this page finishes.
        val injectionForm = bundles?.filter {
            it.pageIndex == 1
        }
        val femaleForm = bundles?.filter {
            it.pageIndex == 2
        }
        // mapNotNull drops bundles without a formId, so only real ids are sent in the forms
        // request.
        val bundlesId = injectionForm?.mapNotNull {
            it.formId
        }?.toTypedArray()

        binding?.apply {
            context?.let {
                setAppName(it, footerBinding.companyNameTextView)
            }

            fieldListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = KycFormAdapter(KycFormAdapter.KycFormDiffCallback())
            fieldListRecyclerView.adapter = adapter
            adapter?.listener = this@KycTierPersonalDataFragment

            nextButton.setOnClickListener(
                NextClickListener(
                    this@KycTierPersonalDataFragment,
                    loanSubmissionId,
                    submissionId
                )
            )
        }

        // Starting the request before the observers are registered is fine, because LiveData hands
        // its latest value to an observer when it is added.
        getKycModel().getForms(KycTierFormRequest(bundlesId))

        // While loading, the progress bar is shown and the field list is hidden, and the reverse
        // when loading ends.
        getKycModel().loading.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
            binding?.apply {
                fieldListRecyclerView.visibility = if (!loading) View.VISIBLE else View.GONE
            }
        }

        getKycModel().messages.observe(viewLifecycleOwner) {
            binding.showErrorMessage(it.errorMessage())
        }

        // Rebuilds the whole row list on every emission: clear it, add a HEADER row per module,
        // then append that module's fields in section order. HEADER rows are skipped by
        // updateNextButton.
        getKycModel().tierForms.observe(viewLifecycleOwner) {
            it?.let { response ->
                resultArrayList.clear()
                response.data.forEach {
                    it.modules.forEach {
                        resultArrayList.add(KycFormResult(null, null, it.title, null, Properties(dataType = "HEADER"), null, null, null, it.name))

                        it.sections.forEach {
                            it.fields.forEach { field ->
                                if (field.name in listOf("spouseName", "noKtpPasangan", "pobPasangan", "dobPasangan")) {
                                    resultArrayList.add(
                                        KycFormResult(
                                            index = field.index,
                                            name = field.name,
                                            title = field.title,
                                            data = field.data,
                                            properties = field.properties?.also {
                                                it.dataType = when (field.name) {
                                                    "noKtpPasangan" -> "NUMERIC_STRING"
                                                    "pobPasangan" -> "STRING"
                                                    "dobPasangan" -> "DATE"
                                                    else -> "STRING_NAME_V2"
                                                }
                                            },
                                            isVisible = false,
                                        )
                                    )
                                } else {
                                    resultArrayList.add(
                                        KycFormResult(
                                            index = field.index,
                                            name = field.name,
                                            title = field.title,
                                            data = field.data,
                                            properties = field.properties,
                                            isVisible = true
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // The view cache is sized to the row count, so rows scrolled off screen keep their
                // views instead of being rebound.
                binding?.fieldListRecyclerView?.setItemViewCacheSize(resultArrayList.size)
                adapter?.submitList(resultArrayList.toList())
            }
        }

        // Shows a snackbar when no places come back. Otherwise the list picker opens only if the
        // view model holds an address level, a title and a selected index other than -1. Place
        // names are sorted in natural string order and passed without entries.
        getKycModel().places.observe(viewLifecycleOwner) {
            if (it.data.isNullOrEmpty()) {
                binding?.rootView.let { root ->
                    root?.let { view ->
                        view.showSnackbar(getString(R.string.no_data_found))
                    }
                }
            } else {
                if (getKycModel().addressLevel.value?.isNotEmpty() == true &&
                    getKycModel().addressTitle.value?.isNotEmpty() == true &&
                    getKycModel().selectedIndex.value != -1
                ) {
                    when (getKycModel().addressLevel.value) {
                        "PROVINCE", "CITY", "PIN_CODE", "SUB_DISTRICT", "DISTRICT" -> showListPicker(
                            getKycModel().addressTitle.value ?: "",
                            getKycModel().selectedIndex.value ?: -1,
                            it.data?.toTypedArray()?.sortedArray() ?: emptyArray(),
                            emptyArray(),
                            getKycModel().addressLevel.value ?: ""
                        )
                    }
                }
            }
        }

        // A non-null response ends this page. Without page-2 bundles it navigates to the
        // submission screen with both ids; otherwise it navigates again with the page-2 bundles as
        // FORM_IDS. In both cases the host is then told onFinish.
        getKycModel().awanResponse.observe(viewLifecycleOwner) {
            it?.let {
                if (femaleForm.isNullOrEmpty()) {
                    // go to submission
                    val submitBundle = bundleOf(
                        Pair("LOAN_SUBMISSION_ID", loanSubmissionId),
                        Pair("SUBMISSION_ID", submissionId),
                    )
                    navController.navigate(R.id.actionKycSubmissionUpdateFragment, submitBundle)
                } else {
                    // go to femaleForm
                    val femaleBundle = bundleOf(
                        Pair("FORM_IDS", femaleForm),
                        Pair("LOAN_SUBMISSION_ID", loanSubmissionId),
                        Pair("SUBMISSION_ID", submissionId)
                    )
                    navController.navigate(R.id.actionKycTierPersonalDataFragment, femaleBundle)
                }

                callbacks?.onFinish()
            }
        }
    }

    /**
     * Handles typed input by storing the text in the row, marking it validated only when the text
     * is non-empty, and pushing the row back through replaceResult before recomputing Next. The
     * item is changed in place before the list copy is submitted.
     */
    override fun onTextChanged(text: String, item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item

        // Returns before the stored value is changed when the position is unset.
        if (position == -1 || position > resultArrayList.size) return

        val kycSpouseCheck = Pattern.compile("Nama Pasangan").matcher(item.title.toString()).matches()
        when (kycSpouseCheck) {
            true -> {
                item.name.equals("spouseName", false)
            }
            false -> {}
        }

        item.selectedValue = text
        item.isValidated = text.isNotEmpty()
        replaceResult(item, position)
        updateNextButton()
    }

    /**
     * Opens a picker built from the field's entries map, with the values as display items and the
     * keys as entries, each array sorted on its own. A field without entries opens nothing.
     */
    override fun onSelectionClick(item: KycFormResult, position: Int) {
        this.position = position
        this.currentResult = item
        item.properties?.entries?.let {
            showListPicker(
                item.title.toString(),
                position,
                it.values.toTypedArray().sortedArray(),
                it.keys.toTypedArray().sortedArray(),
                "DROPDOWN_STRING"
            )
        }
    }
}
