/*
 * Shows facility types in a picker dialog and hands the chosen one to a parent fragment or host
 * that implements FacilityTypeSelectListener. The "items" argument is a serialized string, which
 * onViewCreated turns into a FacilityTypeResponse through DistrictLoadCallback.
 * FacilityTypeAdapter then shows the code of each entry in the response's data list. A row click
 * goes to a FacilityItemClickListener with the holder, dialog, type, reqCode and position, and the
 * close button gets a FacilityPickerCloseListener. The listener is resolved in onAttach and
 * cleared in onDetach.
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
import com.teltatix.app.network.model.response.FacilityTypeResponse
import dagger.hilt.android.AndroidEntryPoint
import listeners.FacilityItemClickListener
import listeners.FacilityPickerCloseListener
import parsing.DistrictLoadCallback

@AndroidEntryPoint
class ListPickerDialogObject : Hilt_ListPickerDialogObject() {

    /**
     * Comes from the parent fragment when nested, otherwise from the host context. It is null when
     * neither implements the interface, which FacilityTypeAdapter accepts.
     */
    private var listener: FacilityTypeAdapter.FacilityTypeSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment == null) {
            if (context is FacilityTypeAdapter.FacilityTypeSelectListener) {
                listener = context
            }
        } else {
            if (parentFragment is FacilityTypeAdapter.FacilityTypeSelectListener) {
                listener = parentFragment as FacilityTypeAdapter.FacilityTypeSelectListener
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
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val parser = DistrictLoadCallback()
        val items = arguments?.getString("items")
        // The cast is to a nullable type, so a null result from deserialize carries on as null,
        // and the adapter shows that as an empty list.
        val response = parser.deserialize(FacilityTypeResponse::class.java, items) as FacilityTypeResponse?
        val reqCode = arguments?.getInt("reqCode")

        requireView().findViewById<TextView>(R.id.textDialogTitle).text = title

        requireView().findViewById<RecyclerView>(R.id.listDialogListPicker).adapter =
            if (context != null && reqCode != null) {
                FacilityTypeAdapter(
                    context as ContextWrapper,
                    response,
                    reqCode,
                    this,
                    listener
                )
            } else null

        requireView().findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener(FacilityPickerCloseListener(0, this))
    }

    fun showDialog(manager: FragmentManager) {
        // Registered under the fixed tag "ListPickerDialog".
        super.show(manager, "ListPickerDialog")
    }

    /**
     * Lists response.data; a null response or null data gives zero rows.
     */
    class FacilityTypeAdapter(
        private val context: ContextWrapper,
        private val response: FacilityTypeResponse?,
        private val reqCode: Int,
        private val dialog: ListPickerDialogObject,
        private val listener: FacilityTypeSelectListener?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return response?.data?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as FacilityTypeViewHolder

            // A null entry skips binding, so a recycled row keeps its previous text and click
            // handler.
            response?.data?.get(position)?.let { type ->
                holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = type.code
                holder.itemView.setOnClickListener(
                    FacilityItemClickListener(
                        holder,
                        dialog,
                        type,
                        reqCode,
                        position
                    )
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_simple_text, parent, false)

            // Each holder gets the listener captured when the adapter was built.
            return FacilityTypeViewHolder(view, listener)
        }

        /**
         * Binds no views itself; the row's text view is looked up again on each bind.
         */
        class FacilityTypeViewHolder(
            view: View,
            val listener: FacilityTypeSelectListener?
        ) : RecyclerView.ViewHolder(view)

        /**
         * Receives the dialog and the chosen FacilityType from the response's data.
         */
        interface FacilityTypeSelectListener {
            fun onItemSelected(dialog: ListPickerDialogObject, type: FacilityTypeResponse.FacilityType)
        }
    }
}
