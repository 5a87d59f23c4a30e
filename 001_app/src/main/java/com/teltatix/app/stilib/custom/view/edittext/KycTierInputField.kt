/*
 * Builds one labelled input field with an optional prefix, suffix, error line and trailing icon.
 * It is set up first from XML attributes and later from a Properties object. The constructor reads
 * the styled attributes and, for the dropdown or date flags, goes through setFieldProperties. That
 * method picks the icon, the input type, the length limit and whether the text can be typed into.
 * Fields that cannot be typed into pass taps to the registered Listener. The view is its own
 * LifecycleOwner through a LifecycleRegistry, and callers read and write the text through getters,
 * setters and a text-change callback.
 */
package com.teltatix.app.stilib.custom.view.edittext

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
import app.common.addTextChangedCallback
import app.common.bindSanitizedInput
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.Properties

class KycTierInputField : ConstraintLayout, LifecycleOwner {
    interface Listener {
        fun onClick()
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Holds what inflate returns; with this layout passed as root, that is this view itself, so
     * setIsVisible acts on the whole field.
     */
    private lateinit var view : View
    private var prefixView : TextView? = null
    private var postfixView : TextView? = null
    private var titleView : TextView? = null
    private var errorView : TextView? = null
    private var editText : EditText? = null
    private var arrowView : ImageView? = null

    private var listener: Listener? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr)  {
        view = inflate(context, R.layout.layout_kyc_input_field, this)

        prefixView = view.findViewById(R.id.fieldPrefixTextView)
        postfixView = view.findViewById(R.id.fieldPostfixTextView)
        titleView = view.findViewById(R.id.fieldTitleTextView)
        errorView = view.findViewById(R.id.fieldErrorMessageTextView)
        editText = view.findViewById(R.id.fieldEditText)
        arrowView = view.findViewById(R.id.fieldDownArrowImageView)

        // Attributes are read by index into the KycTiersField styleable array, so the indexes must
        // follow the order in which its attributes are declared.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.KycTiersField)

        val prefix = typedArray.getString(7)
        val postfix = typedArray.getString(6)
        val title = typedArray.getString(9)
        val hint = typedArray.getString(0)
        val isNumericInput = typedArray.getBoolean(3, false)
        val isDropdown = typedArray.getBoolean(2, false)
        val isDate = typedArray.getBoolean(1, false)
        typedArray.getInteger(5, 0)
        typedArray.recycle()

        editText?.hint = hint

        if (title != null) {
            titleView?.text = title
        } else {
            titleView?.visibility = GONE
        }

        if (prefix != null) {
            prefixView?.visibility = VISIBLE
            prefixView?.text = prefix
        } else {
            prefixView?.visibility = GONE
        }

        if (postfix != null) {
            postfixView?.visibility = VISIBLE
            postfixView?.text = postfix
        } else {
            postfixView?.visibility = GONE
        }

        // Dropdown and date fields go through setFieldProperties to get their icon and lose typing
        // focus. If both flags are set, the date call runs last and its icon wins.
        if (isDropdown) {
            setFieldHint(hint.orEmpty())
            setFieldProperties(Properties(dataType = "DROPDOWN_STRING"))
        }
        if (isDate) {
            setFieldHint(hint.orEmpty())
            setFieldProperties(Properties(dataType = "DATE"))
        }

        // Runs after the dropdown and date branches, so a numeric flag overrides their input type.
        // It also replaces the 256 limit with 15 characters but leaves focusability as those
        // branches set it.
        if (isNumericInput) {
            editText?.apply {
                setHint(hint)
                bindSanitizedInput { }
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(15))
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun getEdittext() = editText

    /**
     * Kotlin's toString on a null receiver gives the text "null". A missing hint or edit text
     * therefore comes back as that string, and getFieldText and getFieldTitle behave the same way.
     */
    fun getFieldHint() : String {
        return editText?.hint.toString()
    }

    fun getFieldText() : String {
        return editText?.text.toString()
    }

    fun getFieldTitle() : String {
        return titleView?.text.toString()
    }

    fun hideErrorText() {
        errorView?.visibility = GONE
        errorView?.text = ""
    }

    fun clearFieldText() {
        editText?.setText("")
    }

    fun setErrorText(message: String?) {
        errorView?.visibility = VISIBLE
        errorView?.text = message
    }

    fun setFieldHint(mHint: String) {
        editText?.hint = mHint
    }

    fun setFieldProperties(properties: Properties?) {

        // Null or unknown data types are not in this map and fall back to plain text in the lookup
        // below.
        val dataTypeInputTypeMap = hashMapOf(
            "STRING" to InputType.TYPE_CLASS_TEXT,
            "NUMERIC_STRING" to InputType.TYPE_CLASS_NUMBER,
            "NUMERIC_INTEGER" to InputType.TYPE_CLASS_NUMBER,
            "NUMERIC_CURRENCY" to InputType.TYPE_CLASS_NUMBER,
            "STRING_NAME_V2" to InputType.TYPE_CLASS_TEXT,
            "STRING_NAME" to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        )

        // DATE and both dropdown types show a trailing icon. Every other type, null included,
        // hides the icon and clears its image with resource 0.
        when (properties?.dataType) {
            "DATE" -> {
                arrowView?.visibility = VISIBLE
                arrowView?.setImageResource(R.drawable.ic_kyc_calendar)
            }
            "DROPDOWN_STRING" -> {
                arrowView?.visibility = VISIBLE
                arrowView?.setImageResource(R.drawable.ic_collapsible_down_arrow)
            }
            "DROPDOWN_LINK_STRING" -> {
                arrowView?.visibility = VISIBLE
                arrowView?.setImageResource(R.drawable.ic_collapsible_down_arrow)
            }
            else -> {
                arrowView?.visibility = GONE
                arrowView?.setImageResource(0)
            }
        }

        editText?.apply {
            // Only the typed-text data types make the field focusable. DATE, dropdowns, null and
            // unknown types cannot take the keyboard, so a tap goes to the click listener instead.
            isClickable = isClickableField(properties?.dataType)
            isFocusable = isClickableField(properties?.dataType)
            isFocusableInTouchMode = isClickableField(properties?.dataType)

            inputType = dataTypeInputTypeMap[properties?.dataType ?: ""] ?: InputType.TYPE_CLASS_TEXT

            // A null or zero maxLength gives a 256-character limit; any other value is used as it
            // is.
            filters = arrayOf(
                InputFilter.LengthFilter(
                    if (properties?.maxLength == null || properties.maxLength == 0) {
                        256
                    } else {
                        properties.maxLength!!
                    }
                )
            )

            // setOnClickListener makes the view clickable again, so non-text fields still respond
            // to taps after isClickable was set false above. The listener is read at tap time, so
            // setListener may be called before or after this.
            setOnClickListener {
                listener?.onClick()
            }
        }
    }

    private fun isClickableField(dataType: String?): Boolean {
        return when (dataType) {
            "STRING_NAME",
            "STRING",
            "NUMERIC_STRING",
            "NUMERIC_INTEGER",
            "NUMERIC_CURRENCY",
            "STRING_NAME_V2" -> true
            else -> false
        }
    }

    fun setFieldText(mText: String?) {
        // Null or empty input leaves the current text as it is; clearFieldText is the way to empty
        // the field.
        when (mText.isNullOrEmpty()) {
            true -> {
            }
            false -> {
                editText?.setText(mText)
            }
        }
    }

    fun setFieldTitle(text : String) {
        titleView?.visibility = VISIBLE
        titleView?.text = text
    }

    fun setIsVisible(isVisible: Boolean) {
        // Skips the change if the lateinit view has not been assigned yet.
        if (this::view.isInitialized) {
            view.visibility = when(isVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getListener(): Listener? = listener

    fun setOnAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
        // The callback gets the current text, and an empty string when the field is cleared.
        editText?.addTextChangedCallback(emitAlways = true, callback = {
            when(it.isEmpty()) {
                true -> afterTextChanged("")
                false -> {
                    afterTextChanged(it)
                }
            }
        })
    }
}
