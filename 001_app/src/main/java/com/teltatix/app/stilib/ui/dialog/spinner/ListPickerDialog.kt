/*
 * Shows a titled list of strings in a RecyclerView dialog and hands row and save clicks to outside
 * listener objects. newInstance packs the title, items, entry keys, item name and dropdown
 * position into arguments, with reqCode always 0. onViewCreated reads them back and builds a
 * ListPickerAdapter, passing along the tag stored by show. The adapter keeps a single
 * selectedPosition for all rows. Each row's click listener gets a callback that updates it and
 * rebinds every row. When the selected row reads exactly "Lainnya", it reveals a text field and a
 * save button that is enabled only while the field has text. When the title is exactly "Kategori
 * Toko", rows show radio buttons instead of divider lines.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListPickerDialogBinding
import app.ui4.DialogClickListener
import app.common.FilteringTextWatcher
import picker.OthersInputConfirmClickListener
import picker.OthersSelectionClickListener

@AndroidEntryPoint
class ListPickerDialog : Hilt_ListPickerDialog() {

    companion object Factory {
        fun newInstance(
            title: String,
            items: Array<String>,
            entriesKeys: Array<String>,
            itemName: String,
            dropDownPosition: Int
        ): ListPickerDialog {
            val dialog = ListPickerDialog()
            val args = Bundle().apply {
                putString("title", title)
                putStringArray("items", items)
                // This factory always stores DEFAULT_VALUE, so dialogs built here carry reqCode 0.
                putInt("reqCode", DEFAULT_VALUE)
                putStringArray("entries", entriesKeys)
                putString("itemName", itemName)
                putInt("dropDownPosition", dropDownPosition)
            }
            dialog.arguments = args
            return dialog
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved in onAttach, first from the parent fragment and then from the context. The adapter
     * and every view holder receive the value it holds at the time onViewCreated runs.
     */
    var listener: ListPickerAdapter.ItemPickListener? = null
    var binding: ListPickerDialogBinding? = null
    var entriesKeys: Array<String> = arrayOf()
    /**
     * Holds the caller's tag from show. The FragmentManager itself always gets
     * "ListPickerDialogV3", so this field is the only place the caller's tag survives.
     */
    var dialogTag: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the listener when there is one, otherwise the host context
        var listener: Any? = parentFragment
        if (listener == null) {
            listener = context
            if (listener is ListPickerAdapter.ItemPickListener) {
                this.listener = listener
            }
        } else {
            if (listener is ListPickerAdapter.ItemPickListener) {
                this.listener = listener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ListPickerDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val items = arguments?.getStringArray("items")
        // getInt returns 0 when the key is missing, so reqCode is null only when arguments is
        // null.
        val reqCode = arguments?.getInt("reqCode")
        // Arguments must include "entries". If arguments or the array is null, this cast to a
        // non-null array throws.
        entriesKeys = arguments?.getStringArray("entries") as Array<String>

        binding?.run {
            this.title.text = title
        }
        // The adapter stays null, and the list stays empty, when there is no context or when items
        // or reqCode is null.
        requireView().findViewById<RecyclerView>(R.id.listDialogListPicker).adapter =
            context?.let { cntx ->
                if (items != null && reqCode != null) {
                    ListPickerAdapter(
                        cntx,
                        items,
                        reqCode,
                        this@ListPickerDialog,
                        listener,
                        entriesKeys,
                        arguments?.getString("itemName").toString(),
                        title.toString(),
                        arguments?.getInt("dropDownPosition")!!,
                        dialogTag
                    )
                } else {
                    null
                }
            }
        requireView().findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener(DialogClickListener(4, this@ListPickerDialog))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag must be stored before super.show, because onViewCreated reads dialogTag when it
        // builds the adapter after the transaction runs.
        dialogTag = tag
        super.show(manager, "ListPickerDialogV3")
    }

    class ListPickerAdapter(
        private val context: Context,
        private val items: Array<String>,
        private val reqCode: Int,
        private val dialog: ListPickerDialog,
        private val listener: ItemPickListener?,
        private val entriesKeysArray: Array<String>,
        private val itemName: String,
        private val title: String,
        private val dropDownPosition: Int,
        private val dialogTag: String?
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * -1 matches no row position, so at first no radio is checked and no input field is shown.
         */
        var selectedPosition = -1

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as ListPickerViewHolder).bindTo(
                dialog,
                items[position],
                reqCode,
                position,
                selectedPosition
            ) { position ->
                selectedPosition = position
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ListPickerViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false),
                listener, entriesKeysArray, itemName, title, dropDownPosition, dialogTag
            )

        class ListPickerViewHolder(
            val view: View,
            val listener: ItemPickListener?,
            val entriesKeysArray: Array<String>,
            val itemName: String,
            val title: String,
            val dropDownPosition: Int,
            val dialogTag: String?
        ) : ViewHolder(view) {
            // Compared for exact string equality against the dialog title. It decides whether rows
            // show radio buttons or divider lines.
            private val categoryLabel = "Kategori Toko"
            // Compared for exact equality against each row's text. Only that row can show the
            // free-text input.
            val othersLabel = "Lainnya"

            fun bindTo(
                dialog: ListPickerDialog,
                itemText: String,
                reqCode: Int,
                position: Int,
                selectedPosition: Int,
                updateSelectedPosition: (Int) -> Unit
            ) {
                view.findViewById<AppCompatTextView>(R.id.textItem).apply {
                    text = itemText
                }

                // For example, with selectedPosition 2 and row 2 reading "Lainnya", both flags are
                // true there. Every other row gets false and hides the input.
                val isItemSelected = position == selectedPosition
                val isItemOthers = itemText == othersLabel

                val isItemOthersSelected = isItemSelected && isItemOthers

                view.findViewById<RadioButton>(R.id.radioButton).apply {
                    // The radio and the divider line have opposite visibility, so each row shows
                    // only one of them, depending on the title.
                    visibility = if (this@ListPickerViewHolder.title == categoryLabel) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                view.findViewById<View>(R.id.viewLine).apply {
                    visibility = if (this@ListPickerViewHolder.title == categoryLabel) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                // The input field and its save button only show for the selected `Lainnya` item
                view.findViewById<KycTierInputField>(R.id.othersInputField).setIsVisible(isItemOthersSelected)

                view.findViewById<AppCompatButton>(R.id.saveButton).visibility =
                    if (isItemOthersSelected) View.VISIBLE else View.GONE

                // Because rows are rebound on every change, only the row at selectedPosition stays
                // checked.
                view.findViewById<RadioButton>(R.id.radioButton).isChecked = isItemSelected


                // The save button is enabled only while the field text is non-null and non-empty.
                view.findViewById<KycTierInputField>(R.id.othersInputField).getEdittext()
                    ?.addTextChangedListener(FilteringTextWatcher({ text ->
                        view.findViewById<AppCompatButton>(R.id.saveButton).isEnabled =
                            !text.isNullOrEmpty()
                    }, true))

                // Receives the position and the selectedPosition as of this bind. The rebind after
                // any change keeps that snapshot current.
                view.setOnClickListener(
                    OthersSelectionClickListener(
                        position,
                        selectedPosition,
                        updateSelectedPosition,
                        view,
                        itemText,
                        this,
                        dialog,
                        reqCode
                    )
                )

                // The save listener gets this holder, the dialog, the row view, reqCode and the
                // row position.
                view.findViewById<AppCompatButton>(R.id.saveButton)
                    .setOnClickListener(
                        OthersInputConfirmClickListener(
                            this,
                            dialog,
                            view,
                            reqCode,
                            position
                        )
                    )
            }
        }

        /**
         * entriesKeys, itemName, dropDownPosition and tag come from the dialog's arguments and
         * from show. reqCode comes from the arguments.
         */
        interface ItemPickListener {
            fun onItemPicked(
                dialog: ListPickerDialog,
                item: String,
                reqCode: Int,
                entriesKeys: Array<String>,
                itemName: String,
                dropDownPosition: Int,
                tag: String?
            )
        }
    }
}
