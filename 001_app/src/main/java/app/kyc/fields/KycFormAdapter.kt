/*
 * Builds one row view per KYC field in a ListView and chooses its layout from the field's
 * properties.dataType. A LAT_LONG row shows a map preview and address, an IMAGE row shows a photo
 * tile with a status icon, and every other type shows a text input. Typed, picked or fixed values
 * go back through KycFormListener. Each click on a location, photo, date or dropdown row goes to a
 * Kyc*ClickListener built with this adapter, the position and the field. OnFieldChangeListener
 * turns most of the listener's callbacks into a smaller set of picker and photo calls. The status
 * passed in as "COMPLETE" locks the free-text inputs.
 */
package app.kyc.fields

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.bindSanitizedInput
import app.format.CurrencyFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.bumptech.glide.Glide

class KycFormAdapter(
    private val context: Context,
    private val fieldList: List<FieldKyc>,
    @JvmField val listener: KycFormListener,
    private val status: String?
) : BaseAdapter() {

    /**
     * getCount, getItem and getItemId all index fieldList directly, so the item id of a row is
     * simply its position.
     */
    override fun getCount(): Int = fieldList.size
    override fun getItem(position: Int): Any = fieldList[position]
    override fun getItemId(position: Int) = position.toLong()
    /**
     * An empty array means the adapter offers no autofill options for its rows.
     */
    override fun getAutofillOptions(): Array<CharSequence> = emptyArray()
    
    /**
     * getView does all of the binding. Any callbacks it makes, such as fixed answers for disabled
     * fields or onLocationSet, run again every time the list redraws a row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val field = fieldList[position]
        var inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root means the row's root layout params come from the view itself
        // and not from parent.
        var view = inflater.inflate(R.layout.item_list_section, null)

        // Keyboard input type for each field data type
        var mapIntputType: java.util.HashMap<String, Int> = java.util.HashMap()
        // Data types not in this map get plain text input in the free-text branch below.
        mapIntputType["NUMERIC_STRING"] = InputType.TYPE_CLASS_NUMBER
        mapIntputType["STRING"] = InputType.TYPE_CLASS_TEXT
        mapIntputType["NUMERIC_INTEGER"] = InputType.TYPE_CLASS_NUMBER
        mapIntputType["NUMERIC_CURRENCY"] = InputType.TYPE_CLASS_NUMBER
        mapIntputType["STRING_NAME"] = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        mapIntputType["STRING_NAME_V2"] = InputType.TYPE_CLASS_TEXT

        // This one-slot array is filled with a LengthFilter only when maxLength is set. setFilters
        // then replaces any earlier filters with it.
        var maxCount = arrayOfNulls<InputFilter>(1)
        // A missing properties or dataType becomes "". That sends the row to the free-text branch,
        // where it gets TYPE_CLASS_TEXT.
        var typeDatas = field.properties?.dataType ?: ""
        // A non-null section shows a heading above the row, which starts a new group in the form.
        if (field.section != null) {
            view.findViewById<TextView>(R.id.title).text = field.section
            view.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.title).visibility = View.GONE
        }
        // These two fields, when disabled, have a fixed answer pushed to the listener on every
        // bind. The input is also disabled, so the user cannot change that answer.
        if (field.properties?.enabled == false && field.name == "businessPlaceRentPeriodType") {
            listener.onFieldValueChanged("Bulanan", position, field.name)
            view.findViewById<AppCompatEditText>(R.id.inputStringForm).setEnabled(false)
        } else if (field.properties?.enabled == false && field.name == "businessPlaceInstallment") {
            listener.onFieldValueChanged("0", position, field.name)
            view.findViewById<AppCompatEditText>(R.id.inputStringForm).setEnabled(false)
        }
        // IMAGE and LAT_LONG rows hide the text input. Each of them shows only its own container:
        // fieldPhoto or fieldPlace.
        if (typeDatas == "IMAGE" || typeDatas == "LAT_LONG") {
            if (typeDatas == "LAT_LONG") {
                view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.titlePlace).text = field.title

                var dataPlace = fieldList[position].answer
                // An empty answer shows the set-coordinate prompt. A non-empty answer shows the
                // map preview and the address.
                if (dataPlace.isNullOrEmpty()) {
                    view.findViewById<FrameLayout>(R.id.set_cordinat_layout).visibility =
                        View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.map_already_set_layout).visibility =
                        View.GONE
                } else {
                    view.findViewById<FrameLayout>(R.id.set_cordinat_layout).visibility =
                        View.GONE
                    view.findViewById<LinearLayout>(R.id.map_already_set_layout).visibility =
                        View.VISIBLE

                    // Answer holds "latitude;longitude;address"
                    val dataAnswer = fieldList[position].answer
                    // The answer must hold at least three ";"-separated parts, and the first two
                    // must be numbers. For example, "-6.2;106.8;Jl. Raya" gives latitude "-6.2",
                    // longitude "106.8" and the address "Jl. Raya".
                    val dataLatLong = dataAnswer?.split(";")
                    val latitude = dataLatLong?.get(0)
                    val longitude = dataLatLong?.get(1)
                    val addressText = dataLatLong?.get(2)
                    with(Glide.with(view.context)) {
                        // The parsed coordinates go into the static map request as the marker
                        // position. The image is then loaded asynchronously by Glide into
                        // maps_place.
                        val mapUrl = String.format(
                            "http://maps.googleapis.com/maps/api/staticmap?center=&markers=color:red|%s,%s&zoom=15&size=640x640&markers=color:red&key=%s",
                            latitude?.toDouble(),
                            longitude?.toDouble(),
                            "YOUR_GOOGLE_MAPS_API_KEY"
                        )
                        load(mapUrl).into(view.findViewById<ImageView>(R.id.maps_place))
                    }

                    view.findViewById<TextView>(R.id.address_tv).text = addressText

                    // The stored coordinates are reported back on each bind, so the listener sees
                    // them even if the user never touches the row.
                    listener.onLocationSet(position, latitude, longitude, addressText, field.name)
                }

                // The change button and the set-coordinate layout both get listeners whether or
                // not a location is set. Visibility decides which of the two the user can reach.
                view.findViewById<Button>(R.id.change_pin_button).setOnClickListener(KycActionClickListener(position, 0, this, field))
                view.findViewById<FrameLayout>(R.id.set_cordinat_layout).setOnClickListener(KycTitleClickListener(position, field, this))
            } else {
                view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE

                view.findViewById<TextView>(R.id.titlePhoto).text = field.title
                // A row with an answer shows the done icon, and tapping it goes to
                // KycAnswerClickListener.
                if (field.answer != null) {
                    view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                        .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    view.findViewById<FrameLayout>(R.id.fieldPhoto)
                        .setOnClickListener(KycAnswerClickListener(this, field))
                } else {
                    // A row with no answer also shows the done icon when statusFotoKtp or
                    // statusFotoSelfie is true. Otherwise it shows the add-photo icon.
                    if (field.statusFotoKtp == true) {
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                            .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    } else if (field.statusFotoSelfie == true) {
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                            .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    } else {
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                            .setImageResource(R.drawable.ic_add_photo_wrapped)
                    }
                }

                // For a row with no answer, the tile gets KycGuideClickListener unless
                // statusFotoKtp is true. If only statusFotoKtp is true, it gets
                // KycGuideLinkClickListener instead. If both flags are true, no click listener is
                // set here.
                if (field.answer == null && field.statusFotoKtp != true) {
                    view.findViewById<FrameLayout>(R.id.fieldPhoto)
                        .setOnClickListener(KycGuideClickListener(position, field, this))
                }else if(field.answer == null && field.statusFotoSelfie != true){
                    view.findViewById<FrameLayout>(R.id.fieldPhoto)
                        .setOnClickListener(KycGuideLinkClickListener(position, field, this))
                }
            }
        } else {
            view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.VISIBLE
            view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE

            // The title is both the input's hint and the label above it. The email check below
            // compares against this hint.
            view.findViewById<AppCompatEditText>(R.id.inputStringForm).hint = field.title
            view.findViewById<AppCompatTextView>(R.id.textHint).text = field.title
            view.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(
                if (field.answer == null) "" else field.answer
            )

            // DATE and both dropdown types make the input non-focusable. A tap then fires the
            // click listener and does not open the keyboard.
            when (typeDatas) {
                "DATE" -> {
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setOnClickListener(KycFieldTitleClickListener(position, field, this))
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable =
                        false
                    // The date input stays enabled unless both conditions hold: properties.enabled
                    // is false and the name is "dobPasangan". For example, a disabled "dob" field
                    // stays tappable.
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).setEnabled(
                        field.properties?.enabled != false || field.name != "dobPasangan"
                    )
                }

                "DROPDOWN_STRING" -> {
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setOnClickListener(KycDispatchClickListener(position, 0, this, field))
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable =
                        false
                    // A down-arrow drawable at the end of the input marks the field as a dropdown.
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_dark), null
                        )
                }

                "DROPDOWN_LINK_STRING" -> {
                    // This branch lays out the same way as DROPDOWN_STRING but hands clicks to
                    // KycEditClickListener.
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setOnClickListener(KycEditClickListener(position, 0, this, field))
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable =
                        false
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_dark), null
                        )
                }

                "NUMERIC_CURRENCY" -> {
                    // Currency rows get a number keyboard and show the answer through
                    // CurrencyFormatter. Their value reaches the listener through
                    // bindSanitizedInput and not through the TextWatcher below. The COMPLETE lock,
                    // the min-length error and the max-length filter apply only to the other text
                    // types.
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .setInputType(mapIntputType.get(typeDatas) ?: 0)
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(
                        field.answer?.let { CurrencyFormatter.format(it) } ?: ""
                    )
                    view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                        .bindSanitizedInput {
                            listener.onFieldValueChanged(it, position, field.name)
                        }
                }

                else -> {
                    // With status "COMPLETE" the input is only disabled. No input type, watcher or
                    // length filter is attached, so the row just shows the answer.
                    if (status == "COMPLETE") {
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setEnabled(false)
                    } else {
                        // These three spouse fields are disabled only when properties.enabled is
                        // false and their dataType is the one listed. Any other disabled field
                        // stays editable here.
                        if (field.properties?.enabled == false && field.name == "pobPasangan" && field.properties?.dataType == "STRING") {
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                .setEnabled(false)
                        } else if (field.properties?.enabled == false && field.name == "noKtpPasangan" && field.properties?.dataType == "NUMERIC_STRING") {
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                .setEnabled(false)
                        } else if (field.properties?.enabled == false && field.name == "spouseName" && field.properties?.dataType == "STRING_NAME") {
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                .setEnabled(false)
                        }
                        // A dataType absent from the map falls back to TYPE_CLASS_TEXT.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setInputType(mapIntputType.get(typeDatas) ?: InputType.TYPE_CLASS_TEXT)
                        // The answer is set before the TextWatcher is added, so filling the row
                        // does not report a change to the listener.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(fieldList[position].answer)
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).addTextChangedListener(
                            object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {

                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable) {
                                    // Every edit is reported to the listener, whether it is too
                                    // short or not. The length only decides which error is shown.
                                    // A missing minLenth counts as 0, so any text passes; with
                                    // minLenth 16 and 10 typed characters, "Minimal 16 karakter"
                                    // is shown.
                                    if (s.length >= (field.properties?.minLenth ?: 0)) {
                                        listener.onFieldValueChanged(s.toString(), position, field.name)
                                        view.findViewById<AppCompatTextView>(R.id.textError).visibility =
                                            View.GONE

                                        // The email pattern check runs only on rows whose title is
                                        // exactly "Email", and only once the minimum length is
                                        // met.
                                        if (view.findViewById<AppCompatEditText>(R.id.inputStringForm).hint.equals("Email")) {
                                            if (!Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                                                view.findViewById<AppCompatTextView>(R.id.textError).visibility =
                                                    View.VISIBLE
                                                view.findViewById<AppCompatTextView>(R.id.textError).text =
                                                    "Email tidak valid"
                                            } else {
                                                view.findViewById<AppCompatTextView>(R.id.textError).visibility =
                                                    View.GONE
                                            }
                                        }
                                    } else {
                                        listener.onFieldValueChanged(s.toString(), position, field.name)
                                        view.findViewById<AppCompatTextView>(R.id.textError).visibility =
                                            View.VISIBLE
                                        view.findViewById<AppCompatTextView>(R.id.textError).text =
                                            "Minimal " + field.properties?.minLenth + " karakter"
                                    }
                                }

                            })
                        // A maxLength of null or 0 adds no filter. With a maxLength of 16, a
                        // LengthFilter(16) caps input at 16 characters.
                        if (field.properties?.maxLength != null && (field.properties?.maxLength != 0)) {
                            maxCount[0] =
                                InputFilter.LengthFilter(field.properties?.maxLength ?: 0)
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                .setFilters(maxCount)
                        }
                    }
                }
            }
        }
        return view
    }

    /**
     * The callbacks that rows and their click listeners send back to the hosting screen. Of these,
     * getView itself calls only onFieldValueChanged and onLocationSet.
     */
    interface KycFormListener {
        fun onDropdownRequested(items: Map<String, String>, fieldName: String, position: Int, type: String)
        fun onFieldValueChanged(value: String?, position: Int, name: String?)
        fun onDateRequested(position: Int, name: String?)
        fun onLocationSet(position: Int, latitude: String?, longitude: String?, address: String?, name: String?)
        fun onPhotoCaptured(position: Int, currentPhotoPath: String?)
        fun onDropdownSelected(newDropdown: String?, position: Int, name: String?)
        fun onStatusChanged(status: String?)
        fun onLinkOpened(url: String?, title: String, status: String?)
        fun onItemTitleClick(position: Int, title: String)
        fun onAnswerClick(answer: String?)
        fun onDispatchClick(entries: Map<String, String>, title: String, position: Int, name: String)
        fun onEditClick(position: Int, title: String)
        fun onFieldTitleClick(title: String, position: Int, name: String)
        fun onGuideClick(name: String, title: String, guideLink: String?)
    }

    /**
     * Row callbacks of the personal-data form: dates and options open its pickers, a typed or
     * picked value becomes the row's answer, and a photo row opens the document.
     */
    interface OnFieldChangeListener : KycFormListener {
        fun onFieldEntered(value: String, index: Int, name: String)
        fun onPhotoRequested(name: String, title: String, documentUrl: String?)
        fun showDatePicker(title: String, index: Int, name: String)
        fun showListPicker(dataOption: Map<String?, String?>, title: String, index: Int, name: String)
        fun onPickerDone(index: Int, keyOption: String?, valueOption: String?, fieldIndex: String?, name: String)
        fun onPickerDismissed(index: Int, name: String)
        fun onPickerCleared(index: Int, title: String)
        fun onPickerValue(value: String?)

        /**
         * The items map is copied into a HashMap with nullable types to match showListPicker.
         * fieldName is used as both title and name, and type is not passed on.
         */
        override fun onDropdownRequested(items: Map<String, String>, fieldName: String, position: Int, type: String) =
            showListPicker(HashMap<String?, String?>(items), fieldName, position, fieldName)
        override fun onDispatchClick(entries: Map<String, String>, title: String, position: Int, name: String) =
            showListPicker(HashMap<String?, String?>(entries), title, position, name)
        /**
         * A null name becomes "", which is used for both the picker title and the field name.
         */
        override fun onDateRequested(position: Int, name: String?) = showDatePicker(name.orEmpty(), position, name.orEmpty())
        override fun onFieldTitleClick(title: String, position: Int, name: String) = showDatePicker(title, position, name)
        /**
         * A dropdown choice is stored the same way as a typed value: through onFieldValueChanged.
         */
        override fun onDropdownSelected(newDropdown: String?, position: Int, name: String?) =
            onFieldValueChanged(newDropdown, position, name)
        /**
         * The guide link is passed on as the document URL for the photo screen.
         */
        override fun onGuideClick(name: String, title: String, guideLink: String?) = onPhotoRequested(name, title, guideLink)
        /**
         * These empty defaults mean an implementer writes only onFieldValueChanged and the eight
         * methods declared above.
         */
        override fun onLocationSet(position: Int, latitude: String?, longitude: String?, address: String?, name: String?) {}
        override fun onPhotoCaptured(position: Int, currentPhotoPath: String?) {}
        override fun onStatusChanged(status: String?) {}
        override fun onLinkOpened(url: String?, title: String, status: String?) {}
        override fun onItemTitleClick(position: Int, title: String) {}
        override fun onAnswerClick(answer: String?) {}
        override fun onEditClick(position: Int, title: String) {}
    }
}
