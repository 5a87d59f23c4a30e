/*
 * A form field built as a ConstraintLayout: it inflates a layout holding a title, prefix, postfix,
 * error text, an EditText and a trailing icon, then sets them up from the KycTiersField XML
 * attributes, which it reads by index. Its behaviour is driven by a dataType string passed to
 * setFieldProperties. Date and dropdown types show an icon and make the EditText non-focusable,
 * while the text and numeric types stay editable with a matching input type and length cap.
 * Callers then read and write the text, hint, title and error through the getters and setters, and
 * can attach a DropDownListener or an after-text callback. It also serves as a LifecycleOwner
 * backed by its own registry.
 */
package com.teltatix.app.custom.kyc

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.teltatix.app.R
import com.teltatix.app.network.model.kyctier.Properties

import extensions.setOnAfterTextChangedListener
import extensions.setOnTextChangedListener
import listeners.FieldClickListener

/**
 * Only the (Context, AttributeSet) constructor exists, so the field is meant to be inflated from
 * XML with a non-null attribute set.
 */
class KycTierInputField(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr), LifecycleOwner {

    companion object {
        /**
         * Fallback for the integer attribute at index 5; the value read there is not applied to
         * any view.
         */
        const val DEFAULT_VALUE = 0
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * View.inflate with this as root attaches the layout and returns the root, so view is this
     * field itself and hiding it hides the whole field.
     */
    private lateinit var view: View

    private var prefixTextView: TextView? = null
    private var postfixTextView: TextView? = null
    private var titleTextView: TextView? = null
    private var errorTextView: TextView? = null
    private var editText: EditText? = null
    private var dropDownArrow: ImageView? = null

    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException.
     */
    lateinit var dropDownListener: DropDownListener

    init {
        view = View.inflate(context, R.layout.layout_kyc_input_field, this)
        prefixTextView = view.findViewById(R.id.fieldPrefixTextView)
        postfixTextView = view.findViewById(R.id.fieldPostfixTextView)
        titleTextView = view.findViewById(R.id.fieldTitleTextView)
        errorTextView = view.findViewById(R.id.fieldErrorMessageTextView)
        editText = view.findViewById(R.id.fieldEditText)
        dropDownArrow = view.findViewById(R.id.fieldDownArrowImageView)

        // Attribute indices within R.styleable.KycTiersField
        val typedArray = context.obtainStyledAttributes(
            attr,
            R.styleable.KycTiersField
        ).also {
            // The indices follow the generated R.styleable.KycTiersField order: 7 prefix, 6
            // postfix, 9 title, 0 hint, 3 numeric, 2 dropdown, 1 date, 5 integer. Adding or
            // renaming an attribute in the styleable can shift them.
            it.getString(
                7
            ).also { prefix ->
                it.getString(
                    6
                ).also { postfix ->
                    it.getString(
                        9
                    ).also { title ->
                        it.getString(
                            0
                        ).also { hint ->
                            it.getBoolean(
                                3,
                                false
                            ).also { isNumeric ->
                                it.getBoolean(
                                    2,
                                    false
                                ).also { isDropDown ->
                                    it.getBoolean(
                                        1,
                                        false
                                    ).also { isDate ->
                                        it.getInteger(
                                            5,
                                            DEFAULT_VALUE
                                        ).also {
                                            // A null hint attribute leaves the EditText with no
                                            // hint.
                                            editText?.hint = hint
                                            if (title != null) {
                                                titleTextView?.text = title
                                            } else {
                                                titleTextView?.visibility = View.GONE
                                            }
                                            if (prefix != null) {
                                                prefixTextView?.visibility = View.VISIBLE
                                                prefixTextView?.text = prefix
                                            } else {
                                                prefixTextView?.visibility = View.GONE
                                            }
                                            if (postfix != null) {
                                                postfixTextView?.visibility = View.VISIBLE
                                                postfixTextView?.text = postfix
                                            } else {
                                                postfixTextView?.visibility = View.GONE
                                            }
                                            // Dropdown and date both go through setFieldProperties
                                            // with orEmpty hints. If both flags are set, DATE runs
                                            // second and decides the icon. If isNumeric is also
                                            // set, it overrides the input type and length filter,
                                            // but the field stays non-focusable.
                                            if (isDropDown) {
                                                setFieldHint(hint.orEmpty())
                                                setFieldProperties(
                                                    Properties(
                                                        "DROPDOWN_STRING",
                                                    )
                                                )
                                            }
                                            if (isDate) {
                                                setFieldHint(hint.orEmpty())
                                                setFieldProperties(
                                                    Properties(
                                                        "DATE",
                                                    )
                                                )
                                            }
                                            if (isNumeric) {
                                                editText?.apply {
                                                    this.hint = hint
                                                    setOnTextChangedListener { }
                                                    inputType = InputType.TYPE_CLASS_NUMBER
                                                    // Numeric fields from XML accept at most 15
                                                    // characters.
                                                    filters = arrayOf(InputFilter.LengthFilter(15))
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The TypedArray must not be read after recycle, so every attribute is read inside the
        // chain above.
        typedArray.recycle()
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun getEdittext(): EditText? { return editText }

    /**
     * A null hint, or a missing EditText, becomes the string "null" through toString; getFieldText
     * and getFieldTitle behave the same way.
     */
    fun getFieldHint(): String { return editText?.hint.toString() }

    fun getFieldText(): String { return editText?.text.toString() }

    fun getFieldTitle() = titleTextView?.text.toString()

    fun clearErrorText() {
        errorTextView?.visibility = View.GONE
        errorTextView?.text = ""
    }

    /**
     * Passing null still makes the error row visible, but with no text.
     */
    fun setErrorText(text: String?) {
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = text
    }

    fun setFieldHint(mHint: String) { editText?.hint = mHint }

    fun setFieldProperties(properties: Properties?) {
        val dataType = properties?.dataType
        // Unknown or null dataTypes find no entry here and fall back to TYPE_CLASS_TEXT at the
        // setInputType call. STRING_NAME also capitalises each word.
        val inputType = hashMapOf(
            "NUMERIC_STRING" to InputType.TYPE_CLASS_NUMBER,
            "STRING" to InputType.TYPE_CLASS_TEXT,
            "NUMERIC_INTEGER" to InputType.TYPE_CLASS_NUMBER,
            "NUMERIC_CURRENCY" to InputType.TYPE_CLASS_NUMBER,
            "STRING_NAME" to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS),
            "STRING_NAME_V2" to InputType.TYPE_CLASS_TEXT
        )
        // The icon appears only for DATE, DROPDOWN_STRING and DROPDOWN_LINK_STRING.
        dropDownArrow?.visibility = if (
            dataType == "DATE" ||
            dataType == "DROPDOWN_STRING" ||
            dataType == "DROPDOWN_LINK_STRING"
        ) View.VISIBLE else View.GONE
        // Resource 0 clears the image for every other type.
        dropDownArrow?.setImageResource(
            when(dataType) {
                "DATE" -> R.drawable.ic_kyc_calendar
                "DROPDOWN_STRING", "DROPDOWN_LINK_STRING" -> R.drawable.ic_collapsible_down_arrow
                else -> 0
            }
        )
        editText?.apply {
            // Only the six typed-text types leave the EditText focusable. For DATE, dropdowns or a
            // null dataType, a tap gives no focus and no keyboard. The setOnClickListener call
            // below turns clickable back on for every type.
            isClickable = dataType == "STRING_NAME" ||
                    dataType == "STRING" ||
                    dataType == "NUMERIC_STRING" ||
                    dataType == "NUMERIC_INTEGER" ||
                    dataType == "NUMERIC_CURRENCY" ||
                    dataType == "STRING_NAME_V2"
            isFocusable = dataType == "STRING_NAME" ||
                    dataType == "STRING" ||
                    dataType == "NUMERIC_STRING" ||
                    dataType == "NUMERIC_INTEGER" ||
                    dataType == "NUMERIC_CURRENCY" ||
                    dataType == "STRING_NAME_V2"
            isFocusableInTouchMode = dataType == "STRING_NAME" ||
                    dataType == "STRING" ||
                    dataType == "NUMERIC_STRING" ||
                    dataType == "NUMERIC_INTEGER" ||
                    dataType == "NUMERIC_CURRENCY" ||
                    dataType == "STRING_NAME_V2"
            setInputType(inputType[properties?.dataType ?: ""] ?: InputType.TYPE_CLASS_TEXT)
            // A maxLength of 0 or a null properties gives 256 characters; a maxLength of 10 caps
            // input at 10.
            if (properties?.maxLength == 0) { filters = arrayOf(InputFilter.LengthFilter(256)) }
            else { filters = arrayOf(InputFilter.LengthFilter(properties?.maxLength ?: 256)) }
        }

        // The click listener is attached for every dataType, including null properties.
        editText?.setOnClickListener(FieldClickListener(this, 0))
    }

    /**
     * Null or empty text is ignored, so this cannot clear the field; the existing text stays.
     */
    fun setFieldText(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                editText?.setText(text)
            }
        }
    }

    fun setFieldTitle(text: String) {
        titleTextView?.visibility = View.VISIBLE
        titleTextView?.text = text
    }

    fun setIsVisible(visible: Boolean) {
        // The guard covers calls that arrive before init has assigned view.
        if (::view.isInitialized) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setListener(listener: DropDownListener) { dropDownListener = listener }

    fun setOnAfterTextChangedListener(afterTextChanged: (text: String) -> Unit) {
        // Whatever the branch, the callback receives the current text, with an empty field passed
        // as "".
        editText?.setOnAfterTextChangedListener(true) {
            if (it.isEmpty()) {
                afterTextChanged("")
            } else {
                afterTextChanged(it)
            }
        }
    }

    interface DropDownListener {
        fun onDropDownClick()
    }
}
