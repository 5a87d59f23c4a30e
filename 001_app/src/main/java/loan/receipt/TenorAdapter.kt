/*
 * Lists tenor variants as selectable rows, each labelled by CommonUtils.tenorToLabel from its
 * billing cycle. The highlight comes from selectedItems, a per-index array where 1 means
 * highlighted, rebuilt blank whenever setTenors replaces the list. The radio check comes from the
 * companion selectedPosition instead. Row clicks go to TenorVariantClickListener with the holder,
 * index and variant.
 */
package loan.receipt

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import androidx.core.content.ContextCompat
import app.graphics.draw.CommonUtils
import java.util.ArrayList


/** Views the synthetic import gave. */
private val View.ll_installment: LinearLayout get() = findViewById(R.id.ll_installment)
private val View.radioButtonInstallment: RadioButton get() = findViewById(R.id.radioButtonInstallment)
private val View.tenor_tv: TextView get() = findViewById(R.id.tenor_tv)

class TenorAdapter(
    private val context: Context,
    private val tenorListener: TenorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A companion field, so it is shared by every TenorAdapter instance and kept across
         * setTenors. -1 leaves every radio unchecked.
         */
        @JvmField var selectedPosition: Int = -1
    }

    private val tenors = ArrayList<TenorVariant>()
    // Built while tenors is still empty, so it has size 0 until setTenors runs.
    private var selectedItems: IntArray = IntArray(tenors.size)

    // A null list is treated as empty. selectedPosition is not reset here.
    fun setTenors(list: List<TenorVariant>?) {
        tenors.clear()
        if (list != null) {
            tenors.addAll(list)
        }
        // A fresh all-zero array sized to the new list keeps indices aligned with tenors, since
        // binding reads selectedItems[index].
        selectedItems = IntArray(tenors.size)
        notifyDataSetChanged()
    }

    // selectedItems is a var so binding can point it at the adapter's current array.
    class TenorViewHolder(
        view: View,
        val listener: TenorListener,
        var selectedItems: IntArray
    ) : RecyclerView.ViewHolder(view)

    interface TenorListener {
        fun onTenorSelected(tenorValue: Int, billingCycle: String)

        fun onCustomTenorRequested()
    }

    override fun getItemCount(): Int {
        return tenors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val tenorViewHolder = holder as TenorViewHolder
        // Repointed on every bind, because setTenors may have replaced the array after this holder
        // was created.
        tenorViewHolder.selectedItems = selectedItems
        // For example, with three tenors and [0, 1, 0], only row 1 gets the filled background and
        // white text.
        if (selectedItems[index] == 1) {
            tenorViewHolder.itemView.ll_installment.setBackgroundResource(
                R.drawable.shape_main_color_enabled)
            tenorViewHolder.itemView.tenor_tv.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                ) )
        } else {
            tenorViewHolder.itemView.ll_installment.setBackgroundResource(
                R.drawable.shape_main_line_enabled)
            tenorViewHolder.itemView.tenor_tv.setTextColor(
                ContextCompat.getColor(
                    context, R.color.dark_400
                ) )
        }
        val tenorVariant = tenors[index]
        // The check state is independent of the highlight array: a row can be checked without
        // being highlighted.
        tenorViewHolder.itemView.radioButtonInstallment.setChecked(
            selectedPosition == index)
        // A null billingCycle is passed to tenorToLabel as "".
        tenorViewHolder.itemView.tenor_tv.setText(
            CommonUtils.tenorToLabel(
                tenorVariant.billingCycle ?: "" ) )
        tenorViewHolder.itemView.ll_installment.setOnClickListener(
            TenorVariantClickListener(
                tenorViewHolder,
                index,
                tenorVariant) )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder starts with the array current at creation; binding refreshes it after
        // setTenors replaces the field.
        return TenorViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_tenor_installment_awan_tempo, parent, false), tenorListener,
            selectedItems)
    }
}
