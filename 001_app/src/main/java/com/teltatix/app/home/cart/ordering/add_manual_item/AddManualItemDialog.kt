/*
 * Bottom-sheet dialog where the user types an item name and a quantity, then passes them to a
 * listener held in the companion object. The plus and minus buttons and typing all change the
 * count field. Text listeners on both fields work out again whether the submit button is enabled.
 * Submitting dismisses the sheet, then hands the parsed count and name to the listener.
 */
package com.teltatix.app.home.cart.ordering.add_manual_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import kotlin.text.toIntOrNull as parseIntOrNull
import patterns.RegexPatterns
import app.textwatch.addTextListener
import app.textwatch.textOf

@AndroidEntryPoint
class AddManualItemDialog: BottomSheetDialogFragment() {

    /**
     * Each getter looks its view up again through requireView(), so it throws if used before
     * onViewCreated or after the view is destroyed.
     */
    private val button_action: AppCompatButton get() = requireView().findViewById(R.id.button_action)
    private val button_minus: AppCompatButton get() = requireView().findViewById(R.id.button_minus)
    private val button_plus: AppCompatButton get() = requireView().findViewById(R.id.button_plus)
    private val et_count_item: EditText get() = requireView().findViewById(R.id.et_count_item)
    private val et_enter_item_name: EditText get() = requireView().findViewById(R.id.et_enter_item_name)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_add_manual_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button_action.setOnClickListener {
            submitItem()
        }
        button_minus.setOnClickListener {
            // Text that does not parse counts as 0, so "abc" becomes 0 and the minus step clamps
            // it to 0, while "3" becomes "2".
            val count = et_count_item.text.toString().parseIntOrNull() ?: 0
            et_count_item.setText("${count.minus(1).coerceAtLeast(0)}")
        }
        button_plus.setOnClickListener {
            val count = et_count_item.text.toString().parseIntOrNull() ?: 0
            et_count_item.setText("${count.plus(1)}")
        }
        et_count_item.addTextListener(false) {
            val count = it.parseIntOrNull() ?: 0
            button_minus.isEnabled = count > 0

            // This repeats the name listener's rule so that a change to either field updates the
            // button.
            button_action.isEnabled = count > 0 && et_enter_item_name.textOf().isNotBlank() && !Pattern.compile(RegexPatterns.HTML_TAG_ANY.regex, Pattern.DOTALL).matcher(et_enter_item_name.textOf()).find()
        }
        // Name must be non-blank, count positive and the name free of HTML tags
        et_enter_item_name.addTextListener(true) {
            button_action.isEnabled = it.isNotBlank() && (et_count_item.text.toString().parseIntOrNull() ?: 0) > 0 && !Pattern.compile(RegexPatterns.HTML_TAG_ANY.regex, Pattern.DOTALL).matcher(it).find()
        }
        // Prefills the name from the "inputItem" argument, or empty if there are no arguments or
        // no such key.
        val init = arguments?.getString("inputItem")?: ""
        et_enter_item_name.setText(init)

    }

    fun submitItem() {
        dismiss()
        val name = et_enter_item_name.text.toString()
        // The listener gets the item only when the count parses and the name is non-blank;
        // otherwise the dismissed sheet adds nothing.
        val count = et_count_item.text.toString().parseIntOrNull()

        if (count != null && !name.isBlank()) {
            listener?.onItemAdded(count, name)
        }
    }

    interface ItemAddListener {

        fun onItemAdded(count: Int, name: String)
    }

    companion object {

        /**
         * Shared by every dialog instance; if it is null when an item is submitted, nothing is
         * reported.
         */
        var listener: ItemAddListener? = null
    }
}
