/*
 * Shows a titled list of loan tenor choices. onViewCreated reads a JSON configuration, a title and
 * a request code from the arguments, and parses the JSON with Gson. TenorAdapter then turns each
 * tenor variant into a label row. The selection listener is found in onAttach and passed through
 * the adapter into every view holder. Each row click goes to one of two listener classes, chosen
 * by the billing cycle's unit, and each receives the holder, this dialog, the variant, the request
 * code and the position.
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
import androidx.recyclerview.widget.RecyclerView
import app.graphics.draw.CommonUtils
import app.salesrecord.DispatchClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.Gson
import picker.TenorClickListener
import picker.TenorVariantClickListener

@AndroidEntryPoint
class ListPickerDialogTenor : Hilt_ListPickerDialogTenor() {

    /**
     * Stays null unless onAttach finds an implementation. onAttach runs before onViewCreated, so
     * the adapter gets whatever was found here.
     */
    private var selectListener: TenorAdapter.TenorSelectListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence: when one exists, the context is never checked, even
        // if the parent lacks the interface and the context has it.
        parentFragment.let {
            if (it == null) {
                if (context is TenorAdapter.TenorSelectListener) {
                    selectListener = context
                } else {
                    return
                }
            } else {
                if (it is TenorAdapter.TenorSelectListener) {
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
        // The adapter built earlier keeps its own reference to the listener; only the dialog's
        // field is cleared.
        selectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        // Parsing json string to object class
        var configuration : LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration? = null

        // A missing or empty "items" string leaves configuration null, and then the list gets no
        // adapter.
        arguments?.getString("items") ?.let { items ->
            if( items.isNotEmpty())
                configuration = Gson().fromJson(items, LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration::class.java)
        }
        // Bundle.getInt gives 0 for an absent key, so reqCode is null only when there are no
        // arguments at all.
        val reqCode = arguments?.getInt("reqCode")

        findChildView(R.id.textDialogTitle).let {
            (it as TextView).text = title
        }
        findChildView(R.id.listDialogListPicker).let {
            (it as RecyclerView).adapter = context?.let { ctx ->
                if(configuration!=null && reqCode != null)
                    // The adapter needs a parsed configuration, a request code and a context.
                    // Without any one of them the RecyclerView gets a null adapter and shows no
                    // rows.
                    TenorAdapter(ctx as ContextWrapper, configuration!!, reqCode, this, selectListener)
                else
                    null
            }
        }
        findChildView(R.id.buttonDialogClose).let {
            (it as AppCompatImageView).setOnClickListener(DispatchClickListener(2, this))
        }
    }

    private val viewCache : LinkedHashMap<Int, View?> = LinkedHashMap()
    /**
     * Caches each found view by id, so repeated lookups skip findViewById. A lookup that finds
     * nothing is not cached and is tried again on the next call.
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

    class TenorAdapter(
        private val context: ContextWrapper,
        private val configuration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration,
        private val requestCode: Int,
        private val dialog: ListPickerDialogTenor,
        private val listener: TenorSelectListener?
    ) : RecyclerView.Adapter<TenorAdapter.TenorViewHolder>() {

        interface TenorSelectListener {
            fun onTenorSelected(dialog: ListPickerDialogTenor, value: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant)
        }

        class TenorViewHolder(view: View, @JvmField val listener: TenorSelectListener?) : RecyclerView.ViewHolder(view)

        /**
         * A null tenorVariants is counted as an empty list.
         */
        override fun getItemCount(): Int = configuration.tenorVariants?.size ?: 0

        override fun onBindViewHolder(holder: TenorViewHolder, position: Int) {
            // If the variant list or the entry at this position is null, the row keeps its
            // previous text and click handler.
            configuration.tenorVariants?.get(position)?.let { tenors ->
                val unitTenor = tenors.billingCycle?.split(":")?.get(1)
                // billingCycle is read as multiplier:unit. For example, "2:m" gives multiplier 2
                // and unit "m". A null billingCycle makes both null, which leads to the blank-row
                // branch.
                val multiplier = tenors.billingCycle?.split(":")?.get(0)?.toInt()
                when(unitTenor) {
                    "m" -> {
                        // The label input is the multiplier times the tenor, followed by the unit.
                        // For example, "2:m" with tenor 3 gives "6:m". A null tenor counts as 0.
                        val labelTenors = "${multiplier?.times(tenors.tenor ?: 0)}:m"
                        // The converted label is also written back onto the variant object, so
                        // binding the row fills in tenorConverting.
                        tenors.tenorConverting = CommonUtils.tenorToLabel(labelTenors)
                        holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = CommonUtils.tenorToLabel(labelTenors)
                        holder.itemView.setOnClickListener( TenorClickListener(holder,dialog,tenors,requestCode, position) )
                    }
                    "d" -> {
                        // Day-based cycles build the label the same way but attach
                        // TenorVariantClickListener instead of TenorClickListener.
                        val labelTenors = "${multiplier?.times(tenors.tenor ?: 0)}:d"
                        tenors.tenorConverting = CommonUtils.tenorToLabel(labelTenors)
                        holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = CommonUtils.tenorToLabel(labelTenors)
                        holder.itemView.setOnClickListener( TenorVariantClickListener(holder,dialog,tenors,requestCode, position) )
                    }
                    else -> {
                        // Any other unit clears both the text and the click handler, which also
                        // wipes whatever a recycled row showed before.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = ""
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenorViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_simple_text,
                parent,
                false
            )
            return TenorViewHolder(view, listener)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
