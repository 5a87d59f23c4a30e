/*
 * Builds one row view per KYC field, choosing a photo tile, a location tile or a text input from
 * the field's properties.dataType. getView shows the section header when present, then wires the
 * chosen widget. Photo tiles and tap-only inputs (date, dropdowns) get click listeners built from
 * this adapter, the field and the position. Typed inputs report edits through
 * listener.onAnswerChanged with that position. A status of "COMPLETE" makes plain text inputs
 * read-only.
 */
package app.kyc2

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.bindSanitizedInput
import app.orderdetail.OrderActionClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FieldKyc
import app.format.CurrencyFormatter

/**
 * fields is indexed directly by position for the count, the item and every row; listener is
 * exposed as a public field, and this adapter is passed into each click listener it creates.
 */
class KycFieldAdapter(
    private val context: Context,
    private val fields: List<FieldKyc>,
    @JvmField val listener: KycFieldListener,
    private val status: String? = null
) : BaseAdapter(){
    companion object {
        const val VIEW_TYPE_FIELD = 0
    }

    /**
     * Only onAnswerChanged is called directly in this file, with the row position and the current
     * text, formatted for currency fields.
     */
    interface KycFieldListener {
        fun onGuideClick(name: String, title: String, guideLink: String?)
        fun onFormFilled(entries: MutableMap<String,String>, title: String, fieldPosition: Int, name: String)
        fun onAnswerChanged(fieldPosition: Int, answer: String)
        fun onLinkedDropdownClick(fieldPosition: Int, title: String)
        fun onDropdownItemSelected(fieldPosition: Int, title: String)
        fun onDateSelected(date: String)
    }

    override fun getCount(): Int {
        return fields.size
    }

    override fun getItem(position: Int): Any {
        return fields[position]
    }

    /**
     * Ids are the positions themselves, so a row's id changes if the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val kycField = fields[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a new row and ignores convertView, so no watcher or click listener
        // from an earlier bind carries over into this row.
        val view = inflater.inflate(R.layout.item_list_section, null)
        // Input type of the text field for each data type
        val typeMap = hashMapOf<String,Int>()
        // The map is rebuilt on every getView; for example, STRING_NAME combines the text class
        // with the cap-words flag, so each word starts with a capital.
        typeMap["STRING"] = InputType.TYPE_CLASS_TEXT
        typeMap["STRING_NAME_V2"] = InputType.TYPE_CLASS_TEXT
        typeMap["STRING_NAME"] = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        typeMap["NUMERIC_INTEGER"] = InputType.TYPE_CLASS_NUMBER
        typeMap["NUMERIC_STRING"] = InputType.TYPE_CLASS_NUMBER
        typeMap["NUMERIC_CURRENCY"] = InputType.TYPE_CLASS_NUMBER

        // A null section hides the header, but an empty string still shows it.
        if (kycField.section != null){
            view.findViewById<TextView>(R.id.title).text = kycField.section
            view.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        }else{
            view.findViewById<TextView>(R.id.title).visibility = View.GONE
        }

        // A missing properties object or dataType becomes an empty string, which falls into the
        // generic text-input branch.
        val dataType: String = kycField.properties?.dataType.orEmpty()
        when (dataType) {
            "IMAGE" -> {
                view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE
                view.findViewById<TextView>(R.id.titlePhoto).text = kycField.title
                // With an answer, the tile shows as done and opens OrderActionClickListener with
                // code 1; without one, the done icon still shows if either statusFotoKtp or
                // statusFotoSelfie is true.
                if (kycField.answer != null){
                    view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto).setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    view.findViewById<FrameLayout>(R.id.fieldPhoto).setOnClickListener(OrderActionClickListener(1, this, kycField))
                }else{
                    if (kycField.statusFotoKtp == true){
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto).setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    }else if(kycField.statusFotoSelfie == true){
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto).setImageResource(R.drawable.ic_add_photo_done_wrapped)
                    } else{
                        view.findViewById<AppCompatImageView>(R.id.iconStatusPhoto).setImageResource(R.drawable.ic_add_photo_wrapped)
                    }
                }
                // With no answer, the listener depends on the flags: statusFotoKtp not true gives
                // the guide-link listener; statusFotoKtp true but statusFotoSelfie not true gives
                // the Alt variant; both true attach none.
                if (kycField.answer == null && kycField.statusFotoKtp != true){
                    view.findViewById<FrameLayout>(R.id.fieldPhoto).setOnClickListener(
                        KycFieldGuideLinkClickListener(this,kycField,position))
                }else if (kycField.answer == null && kycField.statusFotoSelfie != true){
                    view.findViewById<FrameLayout>(R.id.fieldPhoto).setOnClickListener(
                        KycFieldGuideLinkClickListenerAlt(this,kycField,position))
                }

            }
            "LAT_LONG" -> {
                // Only the place tile and its title are shown; this branch attaches no listener.
                view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.titlePlace).text =  kycField.title
            }
            else -> {
                view.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.VISIBLE
                view.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE
                // The title serves as both hint and label, and the stored answer is prefilled
                // before any type-specific setup.
                view.findViewById<AppCompatEditText>(R.id.inputStringForm).hint = kycField.title
                view.findViewById<AppCompatTextView>(R.id.textHint).text = kycField.title
                view.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(kycField.answer.orEmpty())

                when (dataType) {
                    "DATE" -> {
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).setOnClickListener(KycFieldTitleClickListener(this, kycField, position))
                        // Not focusable, so a tap reaches the click listener instead of opening
                        // the keyboard; both dropdown types below do the same.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable = false
                    }
                    "DROPDOWN_STRING" -> {
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).setOnClickListener(KycFieldEntriesClickListener(this, kycField, position))
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable = false
                    }
                    "DROPDOWN_LINK_STRING" -> {
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).setOnClickListener(
                            KycFieldIndexClickListener(
                                this,
                                kycField,
                                position
                            )
                        )
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).isFocusable = false
                    }
                    "NUMERIC_CURRENCY" -> {
                        // typeMap always holds NUMERIC_CURRENCY here, so the 0 fallback is never
                        // reached and the input accepts numbers.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).inputType = typeMap[dataType] ?: 0
                        // Replaces the raw answer set above with its formatted form; a null answer
                        // leaves the field empty.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(kycField.answer?.let { CurrencyFormatter.format(it) }.orEmpty())
                        // The listener receives CurrencyFormatter.format of the value
                        // bindSanitizedInput passes in, not the raw typed text.
                        view.findViewById<AppCompatEditText>(R.id.inputStringForm).bindSanitizedInput { amountRaw ->
                            listener.onAnswerChanged(
                                position,
                                CurrencyFormatter.format(amountRaw)
                            )
                        }
                    }
                    else -> {
                        // In the COMPLETE state the input gets no input type, watcher or length
                        // filter.
                        if (status == "COMPLETE") {
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm).isEnabled = false
                        } else {
                            // Data types missing from typeMap get plain text input.
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm).inputType = typeMap[dataType] ?: InputType.TYPE_CLASS_TEXT
                            // The watcher is added after the answer is prefilled, so that text
                            // does not fire onAnswerChanged; each later edit sends the full
                            // current text with this row's position.
                            view.findViewById<AppCompatEditText>(R.id.inputStringForm).addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable) {
                                    listener.onAnswerChanged(position, s.toString())
                                }

                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                            })
                            // A maxLength of 0 means no limit; any other value caps input with a
                            // LengthFilter, so 16 allows at most 16 characters.
                            if (kycField.properties != null){
                                if (kycField.properties?.maxLength!! != 0){
                                    view.findViewById<AppCompatEditText>(R.id.inputStringForm).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(kycField.properties?.maxLength!!))
                                }
                            }
                        }
                    }
                }

            }
        }
        return view
    }

    /**
     * This adapter offers no autofill options.
     */
    override fun getAutofillOptions(): Array<CharSequence> = arrayOf()
}
