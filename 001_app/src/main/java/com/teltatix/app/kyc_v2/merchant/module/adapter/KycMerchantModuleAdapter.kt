/*
 * Builds one row per KYC field for a list, picking among three layouts in a shared row view by the
 * field's data type: a photo tile for IMAGE, a place block for LAT_LONG, and a text input for
 * everything else. Text rows either report typing through KycFieldListener.onAnswerChanged with
 * the row position or hand taps to click-listener classes that receive this adapter, the field and
 * its position. The constructor's status string decides whether plain text rows stay editable. The
 * adapter holds no per-row state of its own, so current answers come only from the FieldKyc items
 * it is given.
 */
package com.teltatix.app.kyc_v2.merchant.module.adapter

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

import com.teltatix.app.R
import com.teltatix.app.network.model.FieldKyc

import edittext.addTextChangeCallback

import currency.CurrencyFormatter

import clicklistener.DateClickListener
import clicklistener.DropdownClickListener
import clicklistener.DropdownLinkClickListener
import clicklistener.PhotoClickListener
import clicklistener.PhotoMissingClickListener
import clicklistener.SelfiePhotoClickListener

class KycMerchantModuleAdapter(
    val context: Context,
    val fieldList: List<FieldKyc>,
    val listener: KycFieldListener,
    val status: String?
) : BaseAdapter() {

    /**
     * Of these callbacks, getView itself only ever calls onAnswerChanged; the click listeners get
     * a reference to this adapter rather than to the listener.
     */
    interface KycFieldListener {
        fun onFormSubmitted(answers: Map<String, String>, formId: String, step: Int, message: String)
        fun onPhotoRequested(fieldKey: String)
        fun onDateSelected(position: Int, date: String)
        fun onDropdownSelected(position: Int, answer: String)
        fun onAddressSaved(address: String, email: String, phone: String)
        fun onAnswerChanged(position: Int, answer: String)
    }

    override fun getCount(): Int = fieldList.size

    override fun getItem(position: Int): Any = fieldList[position]

    /**
     * The position doubles as the id, so ids only stay stable while fieldList keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getAutofillOptions(): Array<CharSequence> = emptyArray()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = fieldList[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a new row instead of reusing convertView, so no listener, filter or
        // input type from another row can carry over into this one.
        val itemView = inflater.inflate(R.layout.item_list_section, null)

        // Input type of the text field for each data type
        val inputType = hashMapOf<String, Int>(
            "NUMERIC_STRING" to InputType.TYPE_CLASS_NUMBER,
            "STRING" to InputType.TYPE_CLASS_TEXT,
            "NUMERIC_INTEGER" to InputType.TYPE_CLASS_NUMBER,
            "NUMERIC_CURRENCY" to InputType.TYPE_CLASS_NUMBER,
            "STRING_NAME" to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS),
            "STRING_NAME_V2" to InputType.TYPE_CLASS_TEXT
        )

        // Holds at most one filter; it is assigned to the field only when a nonzero maxLength is
        // present, otherwise the field keeps its default filters.
        val maxLength = arrayOfNulls<InputFilter>(1)
        // A missing properties block or data type falls through to the text-input branch below.
        val dataType = item.properties?.dataType ?: ""

        when {
            // A field with a section string also shows that string as a heading above its own row;
            // otherwise the heading is hidden.
            item.section != null -> {
                itemView.findViewById<TextView>(R.id.title).apply {
                    text = item.section
                    visibility = View.VISIBLE
                }
            }
            else -> {
                itemView.findViewById<TextView>(R.id.title).apply {
                    visibility = View.GONE
                }
            }
        }

        when {
            (dataType == "IMAGE" || dataType == "LAT_LONG") -> {
                when {
                    dataType == "LAT_LONG" -> {
                        itemView.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                        itemView.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.VISIBLE
                        // Only the title is filled in for a location row; no click listener is
                        // attached here.
                        itemView.findViewById<TextView>(R.id.titlePlace).text = item.title
                    }
                    else -> {
                        itemView.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.GONE
                        itemView.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE

                        itemView.findViewById<TextView>(R.id.titlePhoto).text = item.title

                        // The icon shows done when there is an answer or either photo flag is
                        // true; only the answer case installs PhotoClickListener at this point.
                        when {
                            item.answer != null -> {
                                itemView.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                                    .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                                itemView.findViewById<FrameLayout>(R.id.fieldPhoto)
                                    .setOnClickListener(PhotoClickListener(this@KycMerchantModuleAdapter, item))
                            }
                            item.statusFotoKtp == true -> {
                                itemView.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                                    .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                            }
                            item.statusFotoSelfie == true -> {
                                itemView.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                                    .setImageResource(R.drawable.ic_add_photo_done_wrapped)
                            }
                            else -> {
                                itemView.findViewById<AppCompatImageView>(R.id.iconStatusPhoto)
                                    .setImageResource(R.drawable.ic_add_photo_wrapped)
                            }
                        }

                        when {
                            // These checks run after the icon step and only act when answer is
                            // null. A row with answer null and statusFotoKtp false gets
                            // PhotoMissingClickListener; with statusFotoKtp true and
                            // statusFotoSelfie not true it gets SelfiePhotoClickListener; with
                            // both flags true no listener is set, so tapping does nothing.
                            item.answer == null && item.statusFotoKtp != true -> {
                                itemView.findViewById<FrameLayout>(R.id.fieldPhoto)
                                    .setOnClickListener(PhotoMissingClickListener(this@KycMerchantModuleAdapter, item, position))
                            }
                            item.answer == null && item.statusFotoSelfie != true -> {
                                itemView.findViewById<FrameLayout>(R.id.fieldPhoto)
                                    .setOnClickListener(SelfiePhotoClickListener(this@KycMerchantModuleAdapter, item, position))
                            }
                        }
                    }
                }
            }
            else -> {
                itemView.findViewById<LinearLayout>(R.id.fieldInput).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.fieldPhoto).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.fieldPlace).visibility = View.GONE

                // The title serves both as the hint inside the field and as the separate label
                // above it.
                itemView.findViewById<AppCompatEditText>(R.id.inputStringForm).hint = item.title
                itemView.findViewById<AppCompatTextView>(R.id.textHint).text = item.title
                // Raw answer text, which the currency branch below replaces with its formatted
                // form.
                itemView.findViewById<AppCompatEditText>(R.id.inputStringForm).setText(item.answer ?: "")

                when (dataType) {
                    "DROPDOWN_LINK_STRING" -> {
                        // Dropdown and date fields are made non-focusable so a tap reaches the
                        // click listener without the field taking focus for typing; these three
                        // types ignore the COMPLETE status.
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setOnClickListener(DropdownLinkClickListener(this@KycMerchantModuleAdapter, item, position))
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .isFocusable = false
                    }
                    "DATE" -> {
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setOnClickListener(DateClickListener(this@KycMerchantModuleAdapter, item, position))
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .isFocusable = false
                    }
                    "DROPDOWN_STRING" -> {
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setOnClickListener(DropdownClickListener(this@KycMerchantModuleAdapter, item, position))
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .isFocusable = false
                    }
                    "NUMERIC_CURRENCY" -> {
                        // NUMERIC_CURRENCY maps to TYPE_CLASS_NUMBER in the table above, so the
                        // TYPE_NULL fallback only applies if that entry is removed.
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .inputType = inputType[dataType] ?: InputType.TYPE_NULL
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                            .setText(item.answer?.let { CurrencyFormatter.format(it) } ?: "")

                        // Each change is passed through CurrencyFormatter before being reported,
                        // so the listener receives the formatted string, but the field's own text
                        // is not rewritten here.
                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm).addTextChangeCallback { answer ->
                            CurrencyFormatter.format(answer).let { formattedAnswer ->
                                listener.onAnswerChanged(position, formattedAnswer)
                            }
                        }
                    }
                    else -> {
                        status.let {
                            // A COMPLETE form disables only these plain text rows; in that case no
                            // input type, watcher or length filter is applied.
                            if (it == "COMPLETE") {
                                itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                    .isEnabled = false
                            } else {
                                itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                    .inputType = inputType[dataType] ?: InputType.TYPE_CLASS_TEXT
                                itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                    .addTextChangedListener(object : TextWatcher {
                                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                                        override fun afterTextChanged(s: Editable) {
                                            // Reports the full text after every edit, including
                                            // the change caused by the earlier setText only if the
                                            // watcher were added first; here it is added
                                            // afterwards, so only user edits are reported.
                                            listener.onAnswerChanged(position, s.toString())
                                        }
                                    })
                                when {
                                    // A maxLength of 0 or an absent properties block means no
                                    // limit; for example maxLength 16 installs a LengthFilter that
                                    // rejects input beyond 16 characters.
                                    item.properties != null && (item.properties?.maxLength ?: 0) != 0 -> {
                                        maxLength[0] = InputFilter.LengthFilter(item.properties?.maxLength ?: 0)
                                        // Setting filters replaces any filters already on the
                                        // field with this single one.
                                        itemView.findViewById<AppCompatEditText>(R.id.inputStringForm)
                                            .filters = maxLength
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return itemView
    }
}
