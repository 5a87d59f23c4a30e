/*
 * Shows a titled list of plain strings, and picks are reported through ItemSelectListener.
 * onViewCreated reads the title, the string array and the request code from the fragment arguments
 * and builds a SimpleItemAdapter from them. Each bound row gets a ListPickerDialogV2ClickListener
 * carrying the holder, this dialog, the string, the request code and the position. The listener is
 * found in onAttach, from the parent fragment if there is one and otherwise from the context, and
 * cleared in onDetach. The tag given to show() is kept in pickerTag and passed down to the
 * adapter, while show() registers the fragment under a fixed tag.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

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
import app.cart.listeners.MultiActionClickListener
import picker.ListPickerDialogV2ClickListener

@AndroidEntryPoint
class ListPickerDialogV2 : Hilt_ListPickerDialogV2() {

    private var selectListener: SimpleItemAdapter.ItemSelectListener? = null
    /**
     * Set only by show(), so it stays null when the dialog is displayed by any other call.
     */
    private var pickerTag : String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent fragment exists, only it is checked for ItemSelectListener, never the
        // context.
        parentFragment.let {
            if (it == null) {
                if (context is SimpleItemAdapter.ItemSelectListener) {
                    selectListener = context
                } else {
                    return
                }
            } else {
                if (it is SimpleItemAdapter.ItemSelectListener) {
                    selectListener = it
                } else {
                    return
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_list_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        selectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        // Without a string array the list gets no adapter and shows nothing.
        val items = arguments?.getStringArray("items")
        // The value is 0 when the key is missing, and null only when there are no arguments.
        val reqCode = arguments?.getInt("reqCode")

        findChildView(R.id.textDialogTitle).let {
            (it as TextView).text = title
        }
        findChildView(R.id.listDialogListPicker).let {
            val adapter = context?.let { ctx ->
                if(items!=null && reqCode != null) {
                    // show() sets pickerTag before the view is created, so its value is already
                    // available when the adapter is built here.
                    SimpleItemAdapter(ctx as ContextWrapper, items, reqCode!!, this, selectListener, pickerTag)
                }
                else{
                    null
                }
            }
            (it as RecyclerView).adapter = adapter
        }
        findChildView(R.id.buttonDialogClose).let {
            (it as AppCompatImageView).setOnClickListener(MultiActionClickListener(2, this))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.pickerTag = tag
        // The caller's tag is kept aside and a fixed tag is used instead. findFragmentByTag with
        // the caller's tag will therefore not find this dialog.
        super.show(manager, "ListPickerDialogV2")
    }

    private val viewCache : LinkedHashMap<Int, View?> = LinkedHashMap()
    /**
     * Caches found views by id. Lookups that find nothing are not cached and are repeated on the
     * next call.
     */
    private fun findChildView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view != null) {
            return view
        }
        view = this.view?.findViewById(id)
        if (view == null) {
            return null
        }
        viewCache[id] = view
        return view
    }

    class SimpleItemAdapter(
        private val context: ContextWrapper,
        private val items: Array<String>,
        private val requestCode: Int,
        private val dialog: ListPickerDialogV2,
        private val listener: ItemSelectListener?,
        private val tag : String?
    ) : RecyclerView.Adapter<SimpleItemAdapter.SimpleItemViewHolder>() {

        interface ItemSelectListener {
            fun onItemSelected(dialog: ListPickerDialogV2, value: String)
        }

        class SimpleItemViewHolder(view: View, @JvmField val listener: ItemSelectListener?, tag: String?) : RecyclerView.ViewHolder(view)

        /**
         * The row count equals the array length, and rows map one-to-one onto array indexes.
         */
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SimpleItemViewHolder, position: Int) {
            // Each bind sets the row's string and a fresh click listener, replacing whatever a
            // recycled row carried.
            items[position].let{
                holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = it
                holder.itemView.setOnClickListener( ListPickerDialogV2ClickListener(holder,dialog,it,requestCode, position) )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleItemViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_simple_text,
                parent,
                false
            )
            // Every holder gets the same listener and tag that the adapter was built with.
            return SimpleItemViewHolder(view, listener, tag)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
