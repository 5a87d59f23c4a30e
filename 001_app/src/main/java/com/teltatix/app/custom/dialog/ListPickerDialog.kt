/*
 * Shows a list of strings in a dialog and hands the choice to whichever parent fragment or host
 * implements OnItemSelectListener. Factory.newInstance packs the title, items, entries, item name
 * and dropdown position into the arguments. onAttach resolves the listener, and onViewCreated
 * reads the arguments back to build a ListPickerAdapter. Each row's click goes to a
 * ListItemClickListener, and its view holder carries the listener, entries, item name, dropdown
 * position and the caller's tag. That tag lives only in a field set by show, so an instance the
 * system recreates has a null tag.
 */
package com.teltatix.app.custom.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import bundles.BundleFactory
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListPickerBinding
import listeners.ListItemClickListener
import listeners.ListPickerCloseListener

@AndroidEntryPoint
class ListPickerDialog : Hilt_ListPickerDialog() {

    /**
     * Set in onAttach: the parent fragment when nested, otherwise the host context. It stays null
     * when neither implements the interface and is cleared again in onDetach.
     */
    private var listener: ListPickerAdapter.OnItemSelectListener? = null
    private var binding: ListPickerBinding? = null

    /**
     * The caller's tag from show, passed down to the adapter; the FragmentManager itself always
     * sees the fixed tag.
     */
    private var tag: String? = null
    private var entries: Array<String> = arrayOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment == null) {
            if (context is ListPickerAdapter.OnItemSelectListener) {
                listener = context
            }
        } else {
            if (parentFragment is ListPickerAdapter.OnItemSelectListener) {
                listener = parentFragment as ListPickerAdapter.OnItemSelectListener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val items = arguments?.getStringArray("items")
        val reqCode = arguments?.getInt("reqCode")
        // The factory may store null entries, which read back as null and are replaced by an empty
        // array here.
        entries = arguments?.getStringArray("entries") ?: arrayOf()
        binding?.title?.text = title

        // No adapter is set when there is no context or no items, so the list stays empty.
        requireView().findViewById<RecyclerView>(R.id.listDialogListPicker).adapter =
            if (context != null && items != null && reqCode != null) {
                // The !! on dropDownPosition cannot throw here, because non-null items means
                // arguments exist. A missing position reads as 0, and a missing itemName becomes
                // the text "null" through toString on a null value.
                ListPickerAdapter(
                    context as ContextWrapper,
                    items,
                    reqCode,
                    this,
                    listener,
                    entries,
                    arguments?.getString("itemName").toString(),
                    arguments?.getInt("dropDownPosition")!!,
                    tag
                )
            } else null

        requireView().findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener(ListPickerCloseListener(0, this))
    }

    /**
     * Keeps the caller's tag for the rows, then registers under "ListPickerDialogV3" whatever tag
     * was given.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        this.tag = tag

        super.show(manager, "ListPickerDialogV3")
    }

    object Factory {
        fun newInstance(
            title: String,
            items: Array<String>,
            entries: Array<String>?,
            itemName: String,
            dropDownPosition: Int
        ): ListPickerDialog {
            val dialog = ListPickerDialog()
            val bundle = BundleFactory.create("title", title)
            bundle.putStringArray("items", items)
            // Every dialog built by this factory has reqCode 0.
            bundle.putInt("reqCode", 0)
            bundle.putStringArray("entries", entries)
            bundle.putString("itemName", itemName)
            bundle.putInt("dropDownPosition", dropDownPosition)
            dialog.arguments = bundle

            return dialog
        }
    }

    /**
     * Fixes the context, dialog, listener and list values at construction, so a listener cleared
     * later in the dialog is not seen here.
     */
    class ListPickerAdapter(
        private val context: ContextWrapper,
        private val items: Array<String>,
        private val reqCode: Int,
        private val dialog: ListPickerDialog,
        private val listener: OnItemSelectListener?,
        private val entryKeys: Array<String>,
        private val itemName: String,
        private val dropDownPosition: Int,
        private val tag: String?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The cast holds because onCreateViewHolder builds a ListPickerViewHolder for every view
         * type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ListPickerViewHolder

            val name = items[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = name
            // Rebinding a recycled row replaces its click listener, so the listener always has the
            // current text and position.
            holder.itemView.setOnClickListener(
                ListItemClickListener(
                    holder,
                    dialog,
                    name,
                    reqCode,
                    position
                )
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_simple_text, parent, false)

            return ListPickerViewHolder(
                view,
                listener,
                entryKeys,
                itemName,
                dropDownPosition,
                tag
            )
        }

        /**
         * Binds no views itself; it carries the dialog-wide values alongside each row view.
         */
        class ListPickerViewHolder(
            view: View,
            val listener: OnItemSelectListener?,
            val entryKeys: Array<String>,
            val itemName: String,
            val dropDownPosition: Int,
            val tag: String?
        ) :
            RecyclerView.ViewHolder(view) {

        }

        /**
         * The parameters mirror what the dialog, adapter and view holder carry: the dialog, tag,
         * reqCode, row position, entries array, item name, dropdown position and the row text.
         */
        interface OnItemSelectListener {
            fun onItemSelectOfListPickerDialog(
                dialog: ListPickerDialog,
                tag: String?,
                reqCode: Int,
                position: Int,
                entries: Array<out String>,
                itemName: String,
                dropDownPosition: Int,
                selectedItem: String
            )
        }
    }
}
