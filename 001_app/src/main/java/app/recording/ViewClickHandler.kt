/*
 * Handles clicks for three screens through one listener chosen by kind. Kind 0 stops recording,
 * kind 1 applies the checked category chips of a bottom sheet, and any other value closes a loan
 * transaction activity. The target is cast to the class matching kind, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.recording

import android.view.View
import androidx.core.view.children
import com.teltatix.app.auth.profile.audio.RecordingActivity
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity
import com.google.android.material.chip.Chip

class ViewClickHandler(val kind: Int, val target: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as RecordingActivity
                // Does nothing when the activity has no presenter.
                activity.presenter?.stopRecording()
            }

            1 -> {
                val sheet = target as SkuCategoriesBottomSheetDialog
                sheet.onlineOrderAnalytics.trackOnlineOrder("clicked_apply_category_button")
                // For example, checked chips "Rice" and "Oil" with items Rice, Rice, Oil give
                // [first Rice, Oil]. Two checked chips with the same label add the same item
                // twice.
                val selected = ArrayList<SkuCategoriesResponse.DataItem>()
                // The labels of checked chips are collected, giving one label per entry.
                val checkedChips =
                    sheet.binding.categoriesGroup.children.toList()
                        .filter { (it as Chip).isChecked }
                        .map { (it as Chip).text.toString() }
                // Map each checked chip label back to the first category item with that name
                checkedChips.forEach { chip ->
                    val items = sheet.dataItems?.filter { it.name == chip }
                    // A chip with no matching item, or a null item list, adds nothing.
                    if (!items.isNullOrEmpty()) {
                        selected.add(items[0])
                    }
                }
                // The sheet is dismissed even when no listener is set.
                sheet.listener?.onCategoriesApplied(selected)
                sheet.dismiss()
            }

            else -> {
                val activity = target as PririVikLoanTransactionActivity
                activity.finish()
            }
        }
    }
}
