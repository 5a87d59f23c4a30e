/*
 * Renders a KYC form as a RecyclerView list in which each KycFormResult becomes one row, with a
 * layout picked from its properties.dataType string. getItemViewType turns that string into a
 * FromDataType view type. onCreateViewHolder inflates one of four bindings for that type: title,
 * edit text, image or location. onBindViewHolder then fills the row and wires its controls. Rows
 * never change the list themselves; typing and taps go, with the row's model and position, to the
 * one KycFieldListener, and fresh data comes back through submitAndUpdateList, where DiffUtil
 * matches rows by index.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.KycEditTextBinding
import databinding.KycImageBinding
import databinding.KycLocationBinding
import databinding.KycTitleBinding
import com.teltatix.app.R
import com.teltatix.app.custom.kyc.KycTierInputField
import com.teltatix.app.network.model.kyctier.KycFormResult
import com.teltatix.app.network.model.kyctier.Properties
import com.bumptech.glide.Glide
import util.EditTextWatcherAdapter
import util.addAfterTextChangedListener

/**
 * The diff callback is handed straight to ListAdapter; KycTierFormDiffCallback below is the one
 * this file provides. The adapter holds no form state beyond the submitted list and the listener.
 */
class KycTierAdapter(val diffCallback: DiffUtil.ItemCallback<KycFormResult>) : ListAdapter<KycFormResult, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * All callbacks go through a safe call, so events raised while this is null are dropped
     * silently, not queued.
     */
    var listener: KycFieldListener? = null

    /**
     * Each method gets the model object and the adapter position captured when the row was last
     * bound, not looked up again at event time.
     */
    interface KycFieldListener {
        /**
         * For validated fields the text is "" while input fails validation, so the host sees a
         * blank value rather than the partial input.
         */
        fun onFieldTextChange(text: String, result: KycFormResult, position: Int)
        fun onDropDownClick(result: KycFormResult, position: Int)
        fun onDropDownLinkClick(result: KycFormResult, position: Int)
        fun onSetShopLocation(result: KycFormResult, position: Int)
        fun onSingleImageClick(result: KycFormResult, position: Int)
        fun onSingleImageDeleteClick(result: KycFormResult, position: Int)
        fun onDateClick(result: KycFormResult, position: Int)
    }

    /**
     * Rows count as the same item when their index matches, and unchanged when the two objects are
     * equal by ==, which calls equals. So an edited row with the same index is rebound in place
     * instead of being removed and re-inserted.
     */
    class KycTierFormDiffCallback : DiffUtil.ItemCallback<KycFormResult>() {
        override fun areItemsTheSame(oldItem: KycFormResult, newItem: KycFormResult): Boolean {
            return oldItem.index == newItem.index
        }
        override fun areContentsTheSame(oldItem: KycFormResult, newItem: KycFormResult): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Nine dataTypes share this holder. RecyclerView pools holders by view type, so a recycled one
     * only ever comes back for the same type but keeps whatever state its last bind left on it.
     */
    class ViewHolderEdittext(val binding: KycEditTextBinding) : RecyclerView.ViewHolder(binding.root)
    class ViewHolderTitle(val binding: KycTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class ViewHolderImage(val binding: KycImageBinding) : RecyclerView.ViewHolder(binding.root)
    class ViewHolderLocation(val binding: KycLocationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is the empty state for an image row. It shows the upload button, hides the delete icon
     * and dark overlay, puts the gallery icon back and tints photoView with primary_01.
     */
    private fun resetKtpImage(binding: KycImageBinding) {
        with(binding) {
            uploadButton.visibility = View.VISIBLE
            closeImageView.visibility = View.GONE
            darkView.visibility = View.GONE
            placeholderView.setImageResource(R.drawable.ic_gallery)
            photoView.setColorFilter(ContextCompat.getColor(placeholderView.context, R.color.primary_01))
        }
    }

    /**
     * This is the filled state, the reverse of resetKtpImage. Every view that method touches is
     * set back here too, so a recycled image row shows correctly whichever state it had before.
     * Glide loads the URL asynchronously into photoView, and the tint is switched to transparent
     * so the photo is not coloured over.
     */
    private fun setKtpImage(binding: KycImageBinding, imageUrl: String) {
        with(binding) {
            uploadButton.visibility = View.GONE
            closeImageView.visibility = View.VISIBLE
            darkView.visibility = View.VISIBLE
            placeholderView.setImageResource(R.drawable.ic_ktp_check)
            Glide.with(placeholderView.context).load(imageUrl).into(photoView)
            photoView.setColorFilter(ContextCompat.getColor(placeholderView.context, R.color.transparent))
        }
    }

    /**
     * The title is used as both the label and the hint. The selected value is applied last, after
     * the properties, and a null selectedValue is passed on as null.
     */
    private fun setItemData(field: KycTierInputField, title: String, selectedValue: String?, properties: Properties?) {
        field.setFieldTitle(title)
        field.setFieldHint(title)
        field.setFieldProperties(properties)
        field.setFieldText(selectedValue)
    }

    /**
     * toList hands ListAdapter a new list instance. ListAdapter skips diffing when given the same
     * list object it already holds, so without the copy a caller that changes its list and
     * resubmits it would see no update. A null argument clears the list.
     */
    fun submitAndUpdateList(list: List<KycFormResult>?) {
        submitList(list?.toList())
    }

    fun setKycFieldListener(listener: KycFieldListener) {
        this.listener = listener
    }

    // Stable ids are always enabled, whatever the caller asks for.
    override fun setHasStableIds(hasStableIds: Boolean) {
        // RecyclerView throws if stable ids are changed after an observer is registered, so this
        // must run before the adapter is attached.
        super.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * The dataType string is compared, case-sensitively, with the enum constant names. For
     * example, "DATE" maps to FromDataType.DATE.dataType, while "date", an unknown string or a
     * null properties all fall through to HEADER, so such rows render as plain titles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).properties?.dataType) {
            FromDataType.NUMERIC_INTEGER.name -> FromDataType.NUMERIC_INTEGER.dataType
            FromDataType.STRING.name -> FromDataType.STRING.dataType
            FromDataType.DROPDOWN_STRING.name -> FromDataType.DROPDOWN_STRING.dataType
            FromDataType.LAT_LONG.name -> FromDataType.LAT_LONG.dataType
            FromDataType.DROPDOWN_LINK_STRING.name -> FromDataType.DROPDOWN_LINK_STRING.dataType
            FromDataType.NUMERIC_CURRENCY.name -> FromDataType.NUMERIC_CURRENCY.dataType
            FromDataType.DATE.name -> FromDataType.DATE.dataType
            FromDataType.IMAGE.name -> FromDataType.IMAGE.dataType
            FromDataType.STRING_NAME_V2.name -> FromDataType.STRING_NAME_V2.dataType
            FromDataType.STRING_NAME.name -> FromDataType.STRING_NAME.dataType
            FromDataType.NUMERIC_STRING.name -> FromDataType.NUMERIC_STRING.dataType
            FromDataType.HEADER.name -> FromDataType.HEADER.dataType
            else -> {
                FromDataType.HEADER.dataType
            }
        }
    }

    /**
     * This suppresses the lint check on format_minimum_character, which is formatted below with a
     * possibly null minLength.
     */
    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed here rather than read from the holder. Each branch's cast relies
        // on onCreateViewHolder having built the matching holder class for that same type.
        val model = getItem(position)
        val type = getItemViewType(position)
        when {
            // The click listeners are replaced on every bind, so a recycled image row reports its
            // current model and position, not those of an earlier item.
            type == FromDataType.IMAGE.dataType -> {
                val imageHolder = holder as ViewHolderImage
                val imageBinding = imageHolder.binding
                imageBinding.imageTitleTextView.text = model.title
                imageBinding.uploadButton.setOnClickListener {
                    listener?.onSingleImageClick(model, position)
                }
                imageBinding.closeImageView.setOnClickListener {
                    listener?.onSingleImageDeleteClick(model, position)
                }
                val imageUrl = model.imageUrl
                // A null or empty URL both show the upload state. For example, imageUrl "" leads
                // to resetKtpImage, while any non-empty string is handed to Glide.
                when {
                    imageUrl.isNullOrEmpty() -> {
                        resetKtpImage(imageBinding)
                    }
                    else -> {
                        setKtpImage(imageBinding, imageUrl)
                    }
                }
            }
            // A date row has no text watcher. Its dropdown tap only calls onDateClick, and the
            // shown value changes only when the host puts a new selectedValue into the list and
            // rebinds.
            type == FromDataType.DATE.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextDateBinding = textHolder.binding
                setItemData(editTextDateBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextDateBinding.kycTierEdittext.setListener(object : KycTierInputField.DropDownListener {
                    override fun onDropDownClick() {
                        listener?.onDateClick(model, position)
                    }
                })
            }
            // Only three titles are validated, each matched exactly and case-sensitively. When
            // validateField fails, the host receives "" and the field shows the minimum-length
            // message. Any other NUMERIC_STRING title forwards its text unchecked.
            type == FromDataType.NUMERIC_STRING.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                    if (model.title.equals("No. KTP", ignoreCase = false)) {
                        if (validateField("No. KTP", text, model.properties)) {
                            listener?.onFieldTextChange(text, model, position)
                            textHolder.binding.kycTierEdittext.clearErrorText()
                        } else {
                            // Reporting "" rather than the partial text keeps the host's stored
                            // value blank until the input passes.
                            listener?.onFieldTextChange("", model, position)
                            // If properties or minLength is null, null is passed as the format
                            // argument, so the message shows "null" in place of a number.
                            editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.format_minimum_character, model.properties?.minLength))
                        }
                    } else if (model.title.equals("Nomor Pokok Wajib Pajak", ignoreCase = false)) {
                        if (validateField("Nomor Pokok Wajib Pajak", text, model.properties)) {
                            listener?.onFieldTextChange(text, model, position)
                            textHolder.binding.kycTierEdittext.clearErrorText()
                        } else {
                            listener?.onFieldTextChange("", model, position)
                            editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.format_minimum_character, model.properties?.minLength))
                        }
                    } else if (model.title.equals("No. Telepon", ignoreCase = false)) {
                        if (validateField("No. Telepon", text, model.properties)) {
                            listener?.onFieldTextChange(text, model, position)
                            textHolder.binding.kycTierEdittext.clearErrorText()
                        } else {
                            listener?.onFieldTextChange("", model, position)
                            editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.format_minimum_character, model.properties?.minLength))
                        }
                    } else {
                        listener?.onFieldTextChange(text, model, position)
                    }
                }
            }
            // Header rows only show the title text. Any unrecognised dataType also ends up here.
            type == FromDataType.HEADER.dataType -> {
                val textHolder = holder as ViewHolderTitle
                val titleBinding = textHolder.binding
                titleBinding.titleTextView.text = model.title
            }
            // Every change is forwarded as typed, with no validation.
            type == FromDataType.STRING_NAME.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                    listener?.onFieldTextChange(text, model, position)
                }
            }
            type == FromDataType.STRING_NAME_V2.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                // The field is shown only when isVisible is exactly true, so both null and false
                // hide it. Both cases are set on every bind so that a recycled holder does not
                // keep its old visibility.
                if (model.isVisible == true) {
                    editTextBinding.kycTierEdittext.setIsVisible(true)
                } else {
                    editTextBinding.kycTierEdittext.setIsVisible(false)
                }
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                    listener?.onFieldTextChange(text, model, position)
                }
            }
            // Enabled state is set both ways on every bind because a recycled holder keeps the
            // previous row's setting. isEnable null counts as disabled. If editText is null, the
            // safe call skips the change.
            type == FromDataType.NUMERIC_CURRENCY.dataType -> {
                when (model.isEnable) {
                    true -> {
                        (holder as ViewHolderEdittext).binding.kycTierEdittext.editText?.isEnabled = true
                    }
                    else -> {
                        (holder as ViewHolderEdittext).binding.kycTierEdittext.editText?.isEnabled = false
                    }
                }
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                    listener?.onFieldTextChange(text, model, position)
                }
            }
            type == FromDataType.NUMERIC_INTEGER.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                    listener?.onFieldTextChange(text, model, position)
                }
            }
            // One binding holds two input layouts. "Alamat Tempat Tinggal" uses the separate
            // addressEditText, and every other title uses kycTierEdittext. Each branch sets the
            // visibility of both layouts, so a recycled holder switches cleanly between them.
            type == FromDataType.STRING.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                 if (model.title.equals("Alamat Tempat Tinggal", ignoreCase = false)) {
                    with(editTextBinding) {
                        addressTitleTextView.visibility = View.VISIBLE
                        addressEditText.visibility = View.VISIBLE
                        addressTitleTextView.text = model.title
                        addressEditText.hint = model.title
                        kycTierEdittext.visibility = View.GONE
                        (addressEditText.tag as? EditTextWatcherAdapter)?.let { addressEditText.removeTextChangedListener(it) }
                        // The previous watcher is kept in the view's tag and removed before this
                        // one is added. Without that, watchers would pile up on a recycled view
                        // and older ones would keep reporting a stale model and position. The
                        // check treats a null minLength as 0, so any text, even empty, passes.
                        // With minLength 10, nine characters send "" and show the error.
                        val addressWatcher = EditTextWatcherAdapter({ text ->
                            if (text.length >= model.properties?.minLength ?: 0) {
                                listener?.onFieldTextChange(text, model, position)
                                addressErrorMessageTextView.visibility = View.GONE
                            } else {
                                listener?.onFieldTextChange("", model, position)
                                addressErrorMessageTextView.visibility = View.VISIBLE
                                addressErrorMessageTextView.text = kycTierEdittext.resources.getString(R.string.format_minimum_character, model.properties?.minLength)
                            }
                        }, true)
                        // The tag must hold the watcher now attached, so that the next bind can
                        // find it and remove it.
                        addressEditText.tag = addressWatcher
                        addressEditText.addTextChangedListener(addressWatcher)
                    }
                } else {
                     // The address views are hidden, but their title and hint are still filled in;
                     // the form field takes over input.
                     with(editTextBinding) {
                         addressTitleTextView.visibility = View.GONE
                         addressEditText.visibility = View.GONE
                         addressTitleTextView.text = model.title
                         addressEditText.hint = model.title
                         kycTierEdittext.visibility = View.VISIBLE
                         setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                         // The Email and Kode Sales branches set the error before reporting "",
                         // and Alamat does the reverse. Both steps run in the same callback, so
                         // the order has no visible effect.
                         editTextBinding.kycTierEdittext.setOnAfterTextChangedListener { text ->
                             if (model.title == "Email") {
                                 if (validateField("Email", text, model.properties)) {
                                     listener?.onFieldTextChange(text, model, position)
                                     textHolder.binding.kycTierEdittext.clearErrorText()
                                 } else {
                                     editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.enter_valid_email_address))
                                     listener?.onFieldTextChange("", model, position)
                                 }
                             } else if (model.title.equals("Kode Sales", ignoreCase = false)) {
                                 if (validateField("Kode Sales", text, model.properties)) {
                                     listener?.onFieldTextChange(text, model, position)
                                     textHolder.binding.kycTierEdittext.clearErrorText()
                                 } else {
                                     editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.invalid_sales_code))
                                     listener?.onFieldTextChange("", model, position)
                                 }
                             } else if (model.title.equals("Alamat", ignoreCase = false)) {
                                 if (validateField("Alamat", text, model.properties)) {
                                     listener?.onFieldTextChange(text, model, position)
                                     textHolder.binding.kycTierEdittext.clearErrorText()
                                 } else {
                                     listener?.onFieldTextChange("", model, position)
                                     editTextBinding.kycTierEdittext.setErrorText(editTextBinding.kycTierEdittext.resources.getString(R.string.format_minimum_character, model.properties?.minLength))
                                 }
                             } else {
                                 listener?.onFieldTextChange(text, model, position)
                             }
                         }
                     }
                }
            }
            // As with currency rows, the enabled state is written in both directions on each bind,
            // and isEnable null disables the field. The local holder shadows the parameter but
            // refers to the same object.
            type == FromDataType.DROPDOWN_STRING.dataType -> {
                when (model.isEnable) {
                    true -> {
                        val holder = holder as ViewHolderEdittext
                        holder.binding.kycTierEdittext.editText?.isEnabled = true
                    }
                    else -> {
                        val holder = holder as ViewHolderEdittext
                        holder.binding.kycTierEdittext.editText?.isEnabled = false
                    }
                }
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                // The dropdown listener is replaced on every bind, so a tap reports the row's
                // current model and position.
                editTextBinding.kycTierEdittext.setListener(object : KycTierInputField.DropDownListener {
                    override fun onDropDownClick() {
                        listener?.onDropDownClick(model, position)
                    }
                })
            }
            // A link dropdown never changes the enabled flag. Its tap goes to onDropDownLinkClick,
            // not onDropDownClick, so the host can treat the two kinds differently.
            type == FromDataType.DROPDOWN_LINK_STRING.dataType -> {
                val textHolder = holder as ViewHolderEdittext
                val editTextBinding = textHolder.binding
                setItemData(editTextBinding.kycTierEdittext, model.title.toString(), model.selectedValue, model.properties)
                editTextBinding.kycTierEdittext.setListener(object : KycTierInputField.DropDownListener {
                    override fun onDropDownClick() {
                        listener?.onDropDownLinkClick(model, position)
                    }
                })
            }
            // Only a null selectedValue shows the "not set" text. An empty string is shown as is,
            // which leaves the value view blank.
            type == FromDataType.LAT_LONG.dataType -> {
                val textHolder = holder as ViewHolderLocation
                val locationHolder = textHolder.binding
                locationHolder.titleTextView.text = model.title
                locationHolder.valueTextView.text = model.selectedValue
                        ?: locationHolder.valueTextView.resources.getString(R.string.you_have_not_set_the_location)
                // The tap only reports the row. The location appears once the host updates
                // selectedValue and the list is rebound.
                locationHolder.setLocationButton.setOnClickListener {
                    listener?.onSetShopLocation(model, position)
                }
            }
        }
    }

    /**
     * Nine types get the edit-text binding. IMAGE gets the image binding, LAT_LONG the location
     * binding, and HEADER plus any unknown type the title binding. This mapping must stay in step
     * with the casts in onBindViewHolder: giving a type a different binding here would make its
     * bind branch throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when {
            viewType == FromDataType.IMAGE.dataType -> {
                val binding = KycImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderImage(binding)
            }
            viewType == FromDataType.DATE.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.HEADER.dataType -> {
                val binding = KycTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderTitle(binding)
            }
            viewType == FromDataType.STRING_NAME.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.NUMERIC_STRING.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.NUMERIC_CURRENCY.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.NUMERIC_INTEGER.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.STRING.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.DROPDOWN_STRING.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.DROPDOWN_LINK_STRING.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            viewType == FromDataType.LAT_LONG.dataType -> {
                val binding = KycLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderLocation(binding)
            }
            viewType == FromDataType.STRING_NAME_V2.dataType -> {
                val binding = KycEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderEdittext(binding)
            }
            else -> {
                val binding = KycTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolderTitle(binding)
            }
        }

        // holder is assigned in every branch, including else, so it is always initialised here.
        return holder
    }
}
