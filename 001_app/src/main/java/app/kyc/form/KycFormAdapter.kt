/*
 * Shows a KYC form as a RecyclerView list with one row per KycFormResult, picking the row layout
 * from the item's properties.dataType string. Items arrive through ListAdapter's submitList and
 * are diffed with KycFormDiffCallback. getItemViewType turns dataType into a view-type code,
 * onCreateViewHolder inflates one of four bindings for that code, and onBindViewHolder fills the
 * row and attaches its callbacks. Those callbacks send typed text, taps and picker requests to the
 * single listener field, which must be set for any input to leave the adapter. For some field
 * titles the text is checked with AmountChecks first, and a failing value is reported as an empty
 * string.
 */
package app.kyc.form

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.KycEditTextBinding
import app.binding.KycImageBinding
import app.binding.KycLocationBinding
import app.binding.KycTierTitleBinding
import app.common.FilteringTextWatcher
import app.common.bindSanitizedInput
import app.kyc.fields.KycActionClickListener
import app.kyc.fields.KycDispatchClickListener
import app.kyc.fields.KycEditClickListener
import app.validation.AmountChecks
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField
import com.teltatix.app.stilib.data.model.response.KycFormResult
import com.teltatix.app.stilib.data.model.response.Properties
import com.bumptech.glide.Glide

/**
 * The diff callback is handed to ListAdapter, which uses it on each submitList to compare the old
 * and new lists and dispatch only the row changes it finds.
 */
class KycFormAdapter(diffCallback: KycFormDiffCallback) : ListAdapter<KycFormResult, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Public field so Java code can assign it directly; while it is null, the safe calls below
     * skip every callback, so user edits and taps go nowhere.
     */
    @JvmField
    var listener: KycFormListener? = null

    companion object {
        /**
         * Twelve distinct codes, 0 to 11, and only their distinctness matters: getItemViewType
         * produces them and both onCreateViewHolder and onBindViewHolder branch on them, so a new
         * code needs a case in all three.
         */
        private const val VIEW_TYPE_DATE = 5
        private const val VIEW_TYPE_ALPHABET = 1
        private const val VIEW_TYPE_ALPHANUMERIC = 0
        private const val VIEW_TYPE_DROPDOWN = 2
        private const val VIEW_TYPE_DROPDOWN_RELATED = 3
        private const val VIEW_TYPE_IMAGE = 4
        private const val VIEW_TYPE_NUMERIC_CURRENCY = 8
        private const val VIEW_TYPE_NUMERIC_INTEGER = 9
        private const val VIEW_TYPE_STRING = 6
        private const val VIEW_TYPE_HEADER = 7
        private const val VIEW_TYPE_LOCATION = 10
        private const val VIEW_TYPE_STRING_NAME_V2 = 11

        // The title doubles as the hint of the field.
        @JvmStatic
        fun KycTierInputField.bindField(fieldTitle: String, fieldText: String?, fieldProperties: Properties?) {
            // Each branch that shows the tier field calls this with all four values, so a recycled
            // field is fully overwritten with the new row's title, hint, properties and stored
            // value.
            this.setFieldTitle(fieldTitle)
            this.setFieldHint(fieldTitle)
            this.setFieldProperties(fieldProperties)
            this.setFieldText(fieldText)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Maps the exact dataType string to a code, case-sensitively; a null properties, a null
        // dataType or any unlisted string falls to VIEW_TYPE_HEADER, so that item is drawn as a
        // title row. For example "DATE" gives 5, which onCreateViewHolder turns into an
        // EditFieldViewHolder.
        return when (getItem(position).properties?.dataType) {
            "NUMERIC_INTEGER" -> VIEW_TYPE_NUMERIC_INTEGER
            "STRING" -> VIEW_TYPE_STRING
            "LAT_LONG" -> VIEW_TYPE_LOCATION
            "STRING_NAME_V2" -> VIEW_TYPE_STRING_NAME_V2
            "DROPDOWN_LINK_STRING" -> VIEW_TYPE_DROPDOWN_RELATED
            "NUMERIC_CURRENCY" -> VIEW_TYPE_NUMERIC_CURRENCY
            "DATE" -> VIEW_TYPE_DATE
            "IMAGE" -> VIEW_TYPE_IMAGE
            "STRING_NAME" -> VIEW_TYPE_ALPHABET
            "NUMERIC_STRING" -> VIEW_TYPE_ALPHANUMERIC
            "DROPDOWN_STRING" -> VIEW_TYPE_DROPDOWN
            else -> VIEW_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Nine of the twelve codes share KycEditTextBinding; what sets them apart is only what
        // onBindViewHolder does with that shared layout.
        return when (viewType) {
            VIEW_TYPE_ALPHANUMERIC,
            VIEW_TYPE_DROPDOWN,
            VIEW_TYPE_DROPDOWN_RELATED,
            VIEW_TYPE_ALPHABET,
            VIEW_TYPE_DATE,
            VIEW_TYPE_NUMERIC_CURRENCY,
            VIEW_TYPE_NUMERIC_INTEGER,
            VIEW_TYPE_STRING,
            VIEW_TYPE_STRING_NAME_V2 -> {
                EditFieldViewHolder(KycEditTextBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_IMAGE -> {
                ImageFieldViewHolder(KycImageBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(KycTierTitleBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_LOCATION -> {
                LocationViewHolder(KycLocationBinding.inflate(inflater, parent, false))
            }

            else -> {
                // Codes not listed above also get the header layout, in line with
                // getItemViewType's fallback.
                HeaderViewHolder(KycTierTitleBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * Suppresses the Android lint check that getString format arguments match the format string's
     * placeholders; the format calls below receive item.properties?.minLength.
     */
    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Branches on the view type of the same item again, so each cast below matches the holder
        // class onCreateViewHolder built for that code; a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            VIEW_TYPE_ALPHANUMERIC -> {
                with(holder as EditFieldViewHolder) {
                    // A null isVisible counts as hidden, and setting it on each bind keeps this
                    // row from inheriting the visibility of the row the holder showed before.
                    binding.kycTierEditText.setIsVisible(item.isVisible ?: false)
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    binding.kycTierEditText.setOnAfterTextChangedListener {
                        // Read when the text changes, not at bind time, so it shadows the bound
                        // position parameter; RecyclerView returns NO_POSITION (-1) when the
                        // holder's position cannot be determined.
                        val position = adapterPosition
                        // Title matching is exact: equals with ignoreCase set to false behaves
                        // like == here, so a title differing only in case falls through to the
                        // unchecked else branch.
                        if (item.title == "No. KTP") {
                            val isValid = AmountChecks.validate("No. KTP", it, item.properties)
                            if (isValid) {
                                // Listener callbacks report the row's current adapter position.
                                listener?.onTextChanged(it, item, position)
                                binding.kycTierEditText.hideErrorText()
                            } else {
                                // A rejected value is reported as an empty string, so the listener
                                // holds no partial value while the error is shown; the message
                                // fills format_minimum_character with properties.minLength.
                                listener?.onTextChanged("", item, position)
                                binding.kycTierEditText.setErrorText(binding.kycTierEditText.resources.getString(
                                    R.string.format_minimum_character, item.properties?.minLength
                                ))
                            }
                        } else if (item.title.equals("Nomor Pokok Wajib Pajak", false)) {
                            val isValid = AmountChecks.validate("Nomor Pokok Wajib Pajak", it, item.properties)
                            if (isValid) {
                                listener?.onTextChanged(it, item, position)
                                binding.kycTierEditText.hideErrorText()
                            } else {
                                listener?.onTextChanged("", item, position)
                                binding.kycTierEditText.setErrorText(binding.kycTierEditText.resources.getString(
                                    R.string.format_minimum_character, item.properties?.minLength
                                ))
                            }
                        } else if (item.title.equals("No. Telepon", false)) {
                            val isValid = AmountChecks.validate("No. Telepon", it, item.properties)
                            if (isValid) {
                                listener?.onTextChanged(it, item, position)
                                binding.kycTierEditText.hideErrorText()
                            } else {
                                listener?.onTextChanged("", item, position)
                                binding.kycTierEditText.setErrorText(binding.kycTierEditText.resources.getString(
                                    R.string.format_minimum_character, item.properties?.minLength
                                ))
                            }
                        } else {
                            // Titles without a rule pass every change straight through.
                            listener?.onTextChanged(it, item, position)
                        }
                    }
                }
            }

            VIEW_TYPE_HEADER -> {
                with(holder as HeaderViewHolder) {
                    // Header rows, including items whose dataType was unknown, show only the title
                    // and attach no callbacks.
                    binding.kycTierTitleTextView.text = item.title
                }
            }

            VIEW_TYPE_ALPHABET -> {
                with(holder as EditFieldViewHolder) {
                    // Unlike the alphanumeric branch, this sets no visibility and runs no check;
                    // each change is reported with the position captured at bind time.
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    binding.kycTierEditText.setOnAfterTextChangedListener {
                        listener?.onTextChanged(it, item, position)
                    }
                }
            }

            VIEW_TYPE_STRING_NAME_V2 -> {
                with(holder as EditFieldViewHolder) {
                    binding.kycTierEditText.setIsVisible(item.isVisible ?: false)
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    binding.kycTierEditText.setOnAfterTextChangedListener {
                        listener?.onTextChanged(it, item, position)
                    }
                }
            }

            VIEW_TYPE_NUMERIC_CURRENCY -> {
                with(holder as EditFieldViewHolder) {
                    // Editability follows isEnable, with null treated as disabled; it is applied
                    // to the inner EditText, and if getEdittext returns null the step is skipped.
                    binding.kycTierEditText.getEdittext()?.isEnabled = item.isEnable ?: false
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    // Text changes arrive through the bindSanitizedInput extension rather than
                    // setOnAfterTextChangedListener, and whatever string it passes back is
                    // reported unchecked.
                    binding.kycTierEditText.getEdittext()?.bindSanitizedInput {
                        listener?.onTextChanged(it, item, position)
                    }
                }
            }

            VIEW_TYPE_DROPDOWN -> {
                with(holder as EditFieldViewHolder) {
                    binding.kycTierEditText.getEdittext()?.isEnabled = item.isEnable ?: false
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    // A tap asks the listener to open a picker through onSelectionClick; the field
                    // only shows item.selectedValue, so a choice appears once the item is replaced
                    // and this row is rebound.
                    binding.kycTierEditText.setListener(object : KycTierInputField.Listener {
                        override fun onClick() {
                            listener?.onSelectionClick(item, position)
                        }
                    })
                }
            }

            VIEW_TYPE_DROPDOWN_RELATED -> {
                with(holder as EditFieldViewHolder) {
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    binding.kycTierEditText.setListener(object : KycTierInputField.Listener {
                        override fun onClick() {
                            // Linked dropdowns report through onDropdownClick instead, so the
                            // listener can tell the two kinds apart while receiving the same item
                            // and bind-time position.
                            listener?.onDropdownClick(item, position)
                        }
                    })
                }
            }

            VIEW_TYPE_DATE -> {
                with(holder as EditFieldViewHolder) {
                    binding.kycTierEditText.setIsVisible(item.isVisible ?: false)
                    // No text listener is attached in this branch, so the listener learns of date
                    // input only through onDateClick taps.
                    binding.kycTierEditText.setListener(object : KycTierInputField.Listener {
                        override fun onClick() {
                            listener?.onDateClick(item, position)
                        }
                    })
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                }
            }

            VIEW_TYPE_IMAGE -> {
                with(holder as ImageFieldViewHolder) {
                    val photoTitleTextViewText = item.title
                    binding.photoTitleTextView.text = photoTitleTextViewText
                    // Both buttons get click listener objects built from the bind-time position,
                    // the constant 1, this adapter and the item; their behaviour lives in
                    // app.kyc.fields.
                    binding.uploadButton.setOnClickListener(
                        KycDispatchClickListener(
                            position,
                            1,
                            this@KycFormAdapter,
                            item
                        )
                    )
                    binding.closeImageView.setOnClickListener(
                        KycEditClickListener(
                            position,
                            1,
                            this@KycFormAdapter,
                            item
                        )
                    )
                    val itemValue = item.imageUrl
                    // Null and empty imageUrl both select the empty state. A non-empty URL selects
                    // the uploaded state: upload button hidden, close button and dark overlay
                    // shown, check icon set, and the image loaded by Glide.
                    if (itemValue?.isNotEmpty() == true) {
                        binding.uploadButton.isVisible = false
                        binding.closeImageView.isVisible = true
                        binding.darkView.isVisible = true
                        binding.galleryImageView.setImageResource(R.drawable.ic_ktp_check)
                        Glide.with(binding.galleryImageView.context)
                            .load(item.imageUrl)
                            .into(binding.photoImageView)
                        // The uploaded state tints with the transparent colour and the empty state
                        // with primary_01, so each branch overwrites the filter a recycled holder
                        // kept from its previous bind.
                        binding.photoImageView.setColorFilter(
                            ContextCompat.getColor(
                                binding.galleryImageView.context,
                                R.color.transparent
                            )
                        )
                    } else {
                        binding.uploadButton.isVisible = true
                        binding.closeImageView.isVisible = false
                        binding.darkView.isVisible = false
                        binding.galleryImageView.setImageResource(R.drawable.ic_gallery)
                        binding.photoImageView.setColorFilter(
                            ContextCompat.getColor(
                                binding.galleryImageView.context,
                                R.color.primary_01
                            )
                        )
                    }
                }
            }

            VIEW_TYPE_STRING -> {
                with(holder as EditFieldViewHolder) {
                    // The residential address uses its own plain text input instead of the tier field.
                    if (item.title.equals("Alamat Tempat Tinggal", false)) {
                        binding.addressTitleTextView.isVisible = true
                        binding.addressEditText.isVisible = true
                        binding.addressTitleTextView.text = item.title
                        binding.addressEditText.hint = item.title
                        binding.kycTierEditText.isVisible = false
                        // The watcher from this holder's previous bind is removed before setText,
                        // so filling in the stored value cannot fire the old row's callback and
                        // watchers do not pile up on a recycled view; the new watcher is added
                        // only after setText for the same reason.
                        addressWatcher?.let { binding.addressEditText.removeTextChangedListener(it) }
                        binding.addressEditText.setText(item.selectedValue)
                        val watcher = FilteringTextWatcher({
                            // Elvis binds tighter than >=, so a null minLength means 0 and any
                            // text, even empty, passes. With minLength 10, a 7-character entry
                            // reports an empty string and shows the error; at 10 characters the
                            // text is reported and the error hidden.
                            if (it.length >= item.properties?.minLength ?: 0) {
                                listener?.onTextChanged(it, item, position)
                                binding.addressErrorMessageTextView.isVisible = false
                            } else {
                                listener?.onTextChanged("", item, position)
                                binding.addressErrorMessageTextView.isVisible = true
                                val errorFormat = binding.kycTierEditText.resources.getString(
                                    R.string.format_minimum_character, item.properties?.minLength
                                )
                                binding.addressErrorMessageTextView.text = errorFormat
                            }
                        }, true)
                        addressWatcher = watcher
                        binding.addressEditText.addTextChangedListener(watcher)
                    } else {
                        // Non-address rows hide the address views but still set their title and
                        // hint; the tier field's visibility then follows isVisible, with null
                        // treated as hidden.
                        binding.addressTitleTextView.isVisible = false
                        binding.addressEditText.isVisible = false
                        binding.addressTitleTextView.text = item.title
                        binding.addressEditText.hint = item.title
                        binding.kycTierEditText.setIsVisible(item.isVisible ?: false)
                        binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                        binding.kycTierEditText.setOnAfterTextChangedListener {
                            // An item titled exactly Alamat stays in the tier field, since only
                            // the longer address title took the branch above. Email and Kode Sales
                            // show fixed messages from their own string resources, Alamat reuses
                            // the minimum-length message, and all three report an empty string
                            // when AmountChecks rejects the value.
                            if (item.title == "Email") {
                                val isValid = AmountChecks.validate("Email", it, item.properties)
                                if (isValid) {
                                    listener?.onTextChanged(it, item, position)
                                    binding.kycTierEditText.hideErrorText()
                                } else {
                                    val errorMessage = binding.kycTierEditText.resources.getString(R.string.enter_valid_email_address)
                                    binding.kycTierEditText.setErrorText(errorMessage)
                                    listener?.onTextChanged("", item, position)
                                }
                            } else if (item.title.equals("Kode Sales", false)) {
                                val isValid = AmountChecks.validate("Kode Sales", it, item.properties)
                                if (isValid) {
                                    listener?.onTextChanged(it, item, position)
                                    binding.kycTierEditText.hideErrorText()
                                } else {
                                    val errorMessage = binding.kycTierEditText.resources.getString(R.string.invalid_sales_code)
                                    binding.kycTierEditText.setErrorText(errorMessage)
                                    listener?.onTextChanged("", item, position)
                                }
                            } else if (item.title == "Alamat") {
                                val isValid = AmountChecks.validate("Alamat", it, item.properties)
                                if (isValid) {
                                    listener?.onTextChanged(it, item, position)
                                    binding.kycTierEditText.hideErrorText()
                                } else {
                                    listener?.onTextChanged("", item, position)
                                    binding.kycTierEditText.setErrorText(binding.kycTierEditText.resources.getString(
                                        R.string.format_minimum_character, item.properties?.minLength
                                    ))
                                }
                            } else {
                                listener?.onTextChanged(it, item, position)
                            }
                        }
                    }
                }
            }

            VIEW_TYPE_NUMERIC_INTEGER -> {
                with(holder as EditFieldViewHolder) {
                    binding.kycTierEditText.bindField(item.title.toString(), item.selectedValue, item.properties)
                    binding.kycTierEditText.setOnAfterTextChangedListener {
                        // Integer fields report every change without a check, using the bind-time
                        // position.
                        listener?.onTextChanged(it, item, position)
                    }
                }
            }

            VIEW_TYPE_LOCATION -> {
                with(holder as LocationViewHolder) {
                    binding.shopNameTextView.text = item.title
                    // Only a null selectedValue shows the not-set message; an empty string is
                    // shown as it is, leaving the text blank.
                    binding.locationTextView.text = item.selectedValue ?: binding.locationTextView.resources.getString(R.string.you_have_not_set_the_location)
                    // The set-location link gets a KycActionClickListener built the same way as
                    // the image buttons, from the bind-time position, the constant 1, this adapter
                    // and the item.
                    binding.setLocationTextView.setOnClickListener(
                        KycActionClickListener(
                            position,
                            1,
                            this@KycFormAdapter,
                            item
                        )
                    )
                }
            }
        }
    }

    // Stable ids are always enabled, whatever the caller asks for.
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    /**
     * One layout serves all nine edit types and also holds the separate address title, input and
     * error views; addressWatcher keeps the watcher last added to addressEditText so the next bind
     * can remove it.
     */
    class EditFieldViewHolder(val binding: KycEditTextBinding) : RecyclerView.ViewHolder(binding.root) {
        var addressWatcher: TextWatcher? = null
    }

    class ImageFieldViewHolder(val binding: KycImageBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: KycTierTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class LocationViewHolder(val binding: KycLocationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every callback carries the item and a position. onTextChanged receives an empty string for
     * input that failed a check, so implementations cannot tell a rejected entry from a cleared
     * field.
     */
    interface KycFormListener {
        fun onTextChanged(data: String, kycFormResult: KycFormResult, position: Int)
        fun onDateClick(kycFormResult: KycFormResult, position: Int)
        fun onImageClick(kycFormResult: KycFormResult, position: Int)
        fun onUploadClick(kycFormResult: KycFormResult, position: Int)
        fun onDropdownClick(kycFormResult: KycFormResult, position: Int)
        fun onSelectionClick(kycFormResult: KycFormResult, position: Int)
        fun onItemClick(kycFormResult: KycFormResult, position: Int)
    }

    class KycFormDiffCallback : DiffUtil.ItemCallback<KycFormResult>() {
        /**
         * Rows are matched by index alone, so two items with the same index count as the same row,
         * and a changed index shows up as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: KycFormResult, newItem: KycFormResult): Boolean {
            return oldItem.index == newItem.index
        }

        override fun areContentsTheSame(oldItem: KycFormResult, newItem: KycFormResult): Boolean {
            // Content equality relies on KycFormResult's equals; when it returns false for a
            // matched row, that row is rebound, which reattaches its callbacks with the new item.
            return oldItem == newItem
        }
    }
}
