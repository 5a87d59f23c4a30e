package app.ui.actions

import android.widget.CompoundButton
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog

/**
 * Keeps the sheet's category items in step with their chips, so a checked chip is sent as a
 * checked category.
 */
class CategoryCheckListener(
    private val dialog: SkuCategoriesBottomSheetDialog,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.updateCategoryChips()
    }
}
