/*
 * Shows a titled list of loan tenor choices, built from a serialized configuration passed in the
 * "items" argument, and reports a tap to a listener found when the dialog attaches. onAttach picks
 * the listener from the parent fragment or, when there is no parent, from the host context.
 * onViewCreated then parses the arguments and hands that listener, along with the dialog itself,
 * to TenorAdapter. The adapter turns each variant's billing cycle and tenor into display text,
 * writes that text back into the variant, and on a tap passes the variant to the listener.
 * Selecting an item does not dismiss the dialog here; only the close button does.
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
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import dagger.hilt.android.AndroidEntryPoint
import formatting.formatTenor
import parsing.DistrictLoadCallback

@AndroidEntryPoint
class ListPickerDialogTenor : Hilt_ListPickerDialogTenor() {
    private var listener: TenorAdapter.OnTenorSelectedListener? = null

    companion object {
        const val DEFAULT_REQ_CODE = 0
    }

    /**
     * Registers the fragment under one fixed tag, so every instance shown this way shares that tag
     * in the manager.
     */
    fun showDialog(manager: FragmentManager) {
        super.show(manager, "ListPickerDialogTenor")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // When a parent fragment exists, it is the only candidate; the host context is tried only
        // when there is no parent, and if neither implements the interface, listener stays null
        // and taps do nothing.
        if (parentFragment == null) {
            if (context is TenorAdapter.OnTenorSelectedListener) {
                listener = context
            }
        } else if (parentFragment is TenorAdapter.OnTenorSelectedListener) {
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
        // Clearing here drops the reference to the departing host; an adapter built earlier still
        // holds its own copy.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        // An empty or missing string gives null items, so no adapter is set and the list shows
        // nothing.
        val items = arguments?.getString("items")?.takeIf { it.isNotEmpty() }?.run {
            DistrictLoadCallback().parse(
                LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration::class.java,
                this
            )
        }
        // getInt returns 0 for a missing key rather than null, so reqCode is null only when
        // arguments itself is null.
        val reqCode = arguments?.getInt("reqCode")
        view.findViewById<TextView>(R.id.textDialogTitle).text = title
        view.findViewById<RecyclerView>(R.id.listDialogListPicker).adapter = context?.let {
            if (items != null && reqCode != null) {
                TenorAdapter(
                    it as ContextWrapper,
                    items,
                    reqCode,
                    this,
                    listener
                )
            } else null
        }
        view.findViewById<AppCompatImageView>(R.id.buttonDialogClose)
            .setOnClickListener { dismiss() }
    }

    class TenorAdapter(
        private val context: ContextWrapper,
        private val configuration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration,
        private val selectedIndex: Int,
        private val dialog: ListPickerDialogTenor,
        private val listener: OnTenorSelectedListener?
    ) : RecyclerView.Adapter<TenorAdapter.TenorViewHolder>() {

        /**
         * A null tenorVariants is counted as an empty list.
         */
        override fun getItemCount() = configuration.tenorVariants?.size ?: 0

        override fun onBindViewHolder(holder: TenorViewHolder, position: Int) {
            val d = dialog
            val variant = configuration.tenorVariants?.get(position)
            if (variant != null) {
                // billingCycle has the form "<count>:<unit>"
                val billableCycle = variant.billingCycle?.split(":")?.get(1)
                val cycle = variant.billingCycle?.split(":")?.get(0)?.toInt()
                // Units other than "m" and "d" get empty text and no click handler here.
                if (billableCycle == "m") {
                    val tenorText = "${cycle?.times(variant.tenor ?: 0)}:m"
                    // The formatted text is stored on the variant object itself, so the listener
                    // receives the variant with tenorConverting already filled in.
                    variant.tenorConverting = tenorText.formatTenor()

                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text =
                        tenorText.formatTenor()
                    holder.itemView.setOnClickListener { holder.listener?.onTenorSelected(d, variant) }
                } else if (billableCycle == "d") {
                    val tenorText = "${cycle?.times(variant.tenor ?: 0)}:d"
                    variant.tenorConverting = tenorText.formatTenor()

                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text =
                        tenorText.formatTenor()
                    holder.itemView.setOnClickListener { holder.listener?.onTenorSelected(d, variant) }
                } else {
                    // Clearing both text and click handler matters because RecyclerView reuses
                    // holders; without it, a row could keep the text and tap action of a
                    // previously bound variant.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItem).text = ""
                    holder.itemView.setOnClickListener(null)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenorViewHolder =
            TenorViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_simple_text,
                    parent,
                    false
                ),
                listener
            )

        class TenorViewHolder(
            view: View,
            val listener: OnTenorSelectedListener?
        ) : RecyclerView.ViewHolder(view)

        interface OnTenorSelectedListener {
            fun onTenorSelected(
                dialog: ListPickerDialogTenor,
                variant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
            )
        }
    }
}
