/*
 * Binds a list of KYC merchant modules to RecyclerView rows. The list is the public modules
 * property, which callers fill or replace; nothing here calls a notify method, so callers must
 * notify the adapter after each change. Each row's look depends on the module's status and name.
 * Complete rows show a done marker. Only incomplete rows and the complete uploadDocument row get a
 * click listener.
 */
package app.kyc2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.bumptech.glide.Glide

/**
 * Adapter for KYC modules.
 */
class KycModuleAdapter(
    context: Context,
    private val clickListener: KycModuleClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    /**
     * Rows read this list by index, so its size must match what the adapter was last notified of.
     */
    var modules: MutableList<AwanKycResponse.KycMerchantModule> = mutableListOf()

    override fun getItemCount(): Int {
        return modules.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe cast only because onCreateViewHolder creates no other holder type.
        holder as KycModuleViewHolder
        val module = modules[position]
        // Complete upload-document row: marked done with the arrow hidden, but it still takes
        // clicks through MerchantModuleItemClickListener.
        if (module.status == "COMPLETE" && module.name == "uploadDocument") {
            holder.itemView.findViewById<FrameLayout>(R.id.buttonComplete).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.iconArrow).visibility = View.GONE
            holder.itemView.findViewById<FrameLayout>(R.id.areaModule).also {
                it.setOnClickListener(MerchantModuleItemClickListener(holder, module))
            }
        } else if (module.status == "COMPLETE" && module.name != "uploadDocument") {
            holder.itemView.findViewById<FrameLayout>(R.id.buttonComplete).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.iconArrow).visibility = View.GONE
            holder.itemView.findViewById<FrameLayout>(R.id.areaModule).apply {
                isClickable = false
            }
        } else {
            holder.itemView.findViewById<FrameLayout>(R.id.buttonComplete).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.iconArrow).visibility =
                View.VISIBLE
            holder.itemView.findViewById<FrameLayout>(R.id.areaModule).apply {
                setOnClickListener(MerchantModuleItemClickListenerAlt(holder, module))
            }
        }
        // Glide loads the icon asynchronously, using the context held by the holder.
        Glide.with(holder.context).load(module.icon)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
        holder.itemView.findViewById<TextView>(R.id.textTitle).text = module.title
        // The subtitle is shown again when present, since a recycled row may have hidden it on an
        // earlier bind.
        if (module.subTitle != null) {
            holder.itemView.findViewById<TextView>(R.id.textSubTitle).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textSubTitle).text = module.subTitle
        } else {
            holder.itemView.findViewById<TextView>(R.id.textSubTitle).visibility = View.GONE
        }
    }

    /**
     * viewType is ignored because there is one row type. Passing false for attachToRoot gives the
     * row the parent's layout params while leaving the attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KycModuleViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_list_kyc_merchant_module, parent, false),
            clickListener,
            context
        )
    }

    /** ViewHolder for the KYC module. */
    class KycModuleViewHolder(
        itemView: View,
        val clickListener: KycModuleClickListener,
        var context: Context
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Interface for module click events.
     */
    interface KycModuleClickListener {
        fun onModuleClick(module: AwanKycResponse.KycMerchantModule)
    }
}
