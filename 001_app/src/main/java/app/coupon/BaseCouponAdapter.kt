package app.coupon

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.teltatix.app.custom.CouponView
import com.teltatix.app.network.model.CouponState

/**
 * T is the row binding and R the coupon data type. Subclasses supply the binding and its bind
 * logic. Selecting an item rebuilds every entry so only
 * that item's index stays marked selected.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseCouponAdapter<T : ViewBinding, R>(
    diffCallback: DiffUtil.ItemCallback<CouponState<*>>
) : ListAdapter<CouponState<R>, CouponViewHolder<T>>(diffCallback as DiffUtil.ItemCallback<CouponState<R>>) {

    companion object {
        /**
         * Maps the boolean selection onto the view's two states.
         */
        @JvmStatic
        fun setCouponViewState(isSelected: Boolean, couponView: CouponView) {
            if (isSelected) {
                couponView.setState(CouponView.CouponState2.SELECTED)
            } else {
                couponView.setState(CouponView.CouponState2.UNSELECTED)
            }
        }
    }

    abstract fun createItemView(parent: ViewGroup): T

    abstract fun bindItem(holder: CouponViewHolder<T>)

    fun bindCouponSelection(
        item: CouponState<R>,
        couponView: CouponView,
        radioButton: CompoundButton,
        onSelected: (Boolean) -> Unit
    ) {
        // On check, every entry is marked selected only at this item's index, in place (the
        // adapter's current list is read-only). The whole list is then redrawn.
        val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                item.isSelected = true
                currentList.forEachIndexed { index, couponState ->
                    couponState.isSelected = index == currentList.indexOf(item)
                }
                onSelected(true)
                notifyDataSetChanged()
            }
            setCouponViewState(item.isSelected, couponView)
            item.isSelected = isChecked
        }

        // Detached first, so setting isChecked on a recycled view does not fire the listener left
        // by its previous item.
        radioButton.setOnCheckedChangeListener(null)
        setCouponViewState(item.isSelected, couponView)
        radioButton.isChecked = item.isSelected
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

        couponView.setOnClickListener {
            // Detached while the click toggles state, so the isChecked write below does not run
            // the checked logic a second time.
            radioButton.setOnCheckedChangeListener(null)
            item.isSelected = !item.isSelected

            if (item.isSelected) {
                currentList.forEachIndexed { index, couponState ->
                    couponState.isSelected = index == currentList.indexOf(item)
                }
                notifyDataSetChanged()
            }

            onSelected(item.isSelected)
            setCouponViewState(item.isSelected, couponView)
            radioButton.isChecked = item.isSelected
            radioButton.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun onBindViewHolder(holder: CouponViewHolder<T>, position: Int) {
        bindItem(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder<T> {
        return CouponViewHolder(createItemView(parent))
    }

    /**
     * == compares contents, so a new list whose elements equal the current ones also throws, not
     * only the same instance. An empty list holds no stale entries and never throws.
     */
    override fun submitList(list: List<CouponState<R>>?) {
        if (!list.isNullOrEmpty() && list == currentList) {
            throw RuntimeException("Submitted list and adapter list are same, please submit a new list i.e a deep copy of originalOtherwise no changes would be reflected")
        }
        super.submitList(list)
    }
}
