/*
 * Shows a titled list of plain strings from the "items" string-array argument and reports the
 * tapped string to a listener found at attach time. show records the caller's tag, onAttach
 * resolves the listener from the parent fragment or host context, and onViewCreated builds
 * ItemAdapter. The adapter gets the strings, that listener, the dialog itself and the recorded
 * tag. Each row binds one string and, on a tap, passes the dialog and that string to the listener;
 * the dialog stays open until the close button dismisses it.
 */
package com.teltatix.app.custom.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListPickerDialogV2 : Hilt_ListPickerDialogV2() {
    private var listener: ItemAdapter.OnItemSelectedListener? = null
    private var pickerTag: String? = null

    companion object {
        const val DEFAULT_REQ_CODE = 0
    }

    /**
     * The caller's tag is kept in pickerTag for the adapter, while the fragment manager always
     * receives the fixed tag "ListPickerDialogV2".
     */
    override fun show(manager: FragmentManager, tag: String?) {
        pickerTag = tag
        super.show(manager, "ListPickerDialogV2")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // A parent fragment, when present, is the only candidate; otherwise the host context is
        // tried, and if neither implements the interface, taps are ignored.
        if (parentFragment == null) {
            if (context is ItemAdapter.OnItemSelectedListener) {
                listener = context
            }
        } else if (parentFragment is ItemAdapter.OnItemSelectedListener) {
            listener = parentFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_list_picker, container, false)

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val items = arguments?.getStringArray("items")
        // getInt defaults a missing key to 0, so reqCode is null only when arguments is null.
        val reqCode = arguments?.getInt("reqCode")
        view.findViewById<TextView>(R.id.textDialogTitle).text = title
        view.findViewById<RecyclerView>(R.id.listDialogListPicker).adapter = context?.let {
            // A missing "items" array leaves the adapter null, so the list stays empty.
            if (items != null && reqCode != null) {
                ItemAdapter(
                    it as ContextWrapper,
                    items,
                    reqCode,
                    this,
                    listener,
                    pickerTag
                )
            } else null
        }
        view.findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener { dismiss() }
    }

    class ItemAdapter(
        private val context: ContextWrapper,
        private val items: Array<String>,
        private val selectedIndex: Int,
        private val dialog: ListPickerDialogV2,
        private val listener: OnItemSelectedListener?,
        private val tag: String?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val d = dialog
            val item = items[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = item
            // The click lambda captures the string for this position at bind time; because holders
            // are reused, each bind replaces the previous handler.
            holder.itemView.setOnClickListener { holder.listener?.onItemSelected(d, item) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_simple_text,
                    parent,
                    false
                ),
                listener,
                tag
            )

        class ItemViewHolder(
            view: View,
            val listener: OnItemSelectedListener?,
            tag: String?
        ) : RecyclerView.ViewHolder(view)

        interface OnItemSelectedListener {
            fun onItemSelected(dialog: ListPickerDialogV2, item: String)
        }
    }
}
