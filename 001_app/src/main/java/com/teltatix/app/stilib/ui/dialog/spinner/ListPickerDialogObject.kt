/*
 * Shows a dialog that lists facility types parsed from a JSON string argument and passes row
 * clicks to FacilityTypeClickListener. onAttach takes a FacilityTypeListener from the parent
 * fragment or, when there is none, from the host context, and onDetach clears it. onViewCreated
 * reads the "title", "items" and "reqCode" arguments and parses the items into a
 * FacilityTypeResponse with Gson. It then builds an ObjectAdapter that shows each entry's code.
 * The listener passes from the dialog to the adapter and then to each view holder.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.Gson
import picker.FacilityTypeClickListener
import app.ui.listeners3.ActionClickListener

@AndroidEntryPoint
class ListPickerDialogObject : Hilt_ListPickerDialogObject() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null when neither the parent fragment nor the context implements the interface. Every view
     * holder gets the value held when the adapter is built.
     */
    var listener: ObjectAdapter.FacilityTypeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the listener when there is one, otherwise the host context
        var listener: Any? = parentFragment
        // When a parent fragment exists, the context is ignored, even if only the context
        // implements the interface.
        if (listener == null) {
            listener = context
            if (listener is ObjectAdapter.FacilityTypeListener) {
                this.listener = listener
            }
        } else {
            if (listener is ObjectAdapter.FacilityTypeListener) {
                this.listener = listener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_list_picker, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        // The items arrive as a JSON string rather than a list. The caller must encode them in the
        // FacilityTypeResponse shape.
        val itemsJson = arguments?.getString("items")

        // Gson returns null for null input, so missing items give a null response and zero rows.
        // Malformed JSON throws JsonSyntaxException.
        val facilityTypeResponse = Gson().fromJson(itemsJson, FacilityTypeResponse::class.java) as FacilityTypeResponse?

        val reqCode = arguments?.getInt("reqCode")

        requireView().findViewById<TextView>(R.id.textDialogTitle).text = title
        // No adapter is set when there is no context or when arguments is null. A missing
        // "reqCode" key reads as 0.
        requireView().findViewById<RecyclerView>(R.id.listDialogListPicker).adapter =
            context?.let { if (reqCode != null) ObjectAdapter(it, facilityTypeResponse, reqCode, this, listener) else null }
        requireView().findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener(ActionClickListener(2, this))
    }

    class ObjectAdapter(
        private val context: Context,
        private val response: FacilityTypeResponse?,
        private val reqCode: Int,
        private val dialog: ListPickerDialogObject,
        private val listener: FacilityTypeListener?
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Zero rows when the response or its data list is null.
         */
        override fun getItemCount() = response?.data?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Only reached when data is non-null, because the count is then above zero. A null
            // element leaves the holder with whatever it showed before.
            val item = response?.data?.get(position) ?: return
            (holder as ObjectViewHolder).bindTo(dialog, item, reqCode, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ObjectViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false),
                listener
            )

        class ObjectViewHolder(
            view: View,
            @JvmField val listener: FacilityTypeListener?
        ) : ViewHolder(view) {
            fun bindTo(
                dialog: ListPickerDialogObject,
                item: FacilityTypeResponse.FacilityType,
                reqCode: Int,
                position: Int
            ) {
                // The row text is the item's code field.
                itemView.findViewById<AppCompatTextView>(R.id.textItem).text = item.code
                // A new listener is attached on every bind. It carries this holder, the dialog,
                // the item, reqCode and the position.
                itemView.setOnClickListener(FacilityTypeClickListener(this, dialog, item, reqCode, position))
            }
        }

        /**
         * The host implements this interface to receive the chosen FacilityType along with the
         * dialog that showed it.
         */
        interface FacilityTypeListener {
            fun onFacilityTypeSelected(
                dialog: ListPickerDialogObject,
                item: FacilityTypeResponse.FacilityType
            )
        }
    }
}
