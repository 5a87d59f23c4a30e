/*
 * Click handler for a category chip in SkuCategoryAdapter that toggles the item's checked state.
 * On each click it notifies the adapter's CategoryChipListener, if one is set, with the holder's
 * binding adapter position. It then updates the Chip's checked and selected flags together with
 * the DataItem's own flag.
 */
package app.addtocart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class SkuCategoryClickListener implements View.OnClickListener {
    public final /* synthetic */ SkuCategoriesResponse.DataItem dataItem;
    public final /* synthetic */ SkuCategoryAdapter adapter;
    public final /* synthetic */ SkuCategoryAdapter.CategoryViewHolder holder;
    public final /* synthetic */ View itemView;

    public /* synthetic */ SkuCategoryClickListener(SkuCategoriesResponse.DataItem dataItem, SkuCategoryAdapter skuCategoryAdapter, SkuCategoryAdapter.CategoryViewHolder categoryViewHolder, View itemView) {
        this.dataItem = dataItem;
        this.adapter = skuCategoryAdapter;
        this.holder = categoryViewHolder;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        boolean shouldSelect = false;
        SkuCategoriesResponse.DataItem dataItem = this.dataItem;
        SkuCategoryAdapter skuCategoryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(skuCategoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(itemView, "$this_apply");
        // A null checked flag counts as unchecked, so an item with no state is selected on its
        // first click.
        Boolean isChecked = dataItem.isChecked();
        if (isChecked == null) {
            isChecked = false;
        }

        // shouldSelect is simply the inverse of isChecked, so the inner test below always passes
        // once this branch is reached.
        if (isChecked.booleanValue()) {
            shouldSelect = false;
        } else {
            shouldSelect = true;
        }

        if (shouldSelect) {
            if (!isChecked.booleanValue()) {
                // Select path: the listener hears about the selection before the data item and
                // chip change. For example, a null flag becomes false, then
                // onCategorySelected(position) is called, then both the item and the chip become
                // checked.
                SkuCategoryAdapter.CategoryChipListener chipListener = skuCategoryAdapter.getListener();
                if (chipListener != null) {
                    // The position is read at click time and passed on as it is. It can be
                    // RecyclerView.NO_POSITION if the holder is not bound.
                    chipListener.onCategorySelected(viewHolder.getBindingAdapterPosition());
                }
                dataItem.setChecked(true);
                ((Chip) itemView.findViewById(R.id.chips)).setChecked(true);
                ((Chip) itemView.findViewById(R.id.chips)).setSelected(true);
                // Returning here keeps the select path from falling through into the deselect
                // steps below.
                return;
            }
        }
        // Deselect path, taken when the item was checked: the listener is told first, then the
        // chip is cleared, and the data flag is cleared last.
        SkuCategoryAdapter.CategoryChipListener chipListener = skuCategoryAdapter.getListener();
        if (chipListener != null) {
            chipListener.onCategoryDeselected(viewHolder.getBindingAdapterPosition());
        }
        ((Chip) itemView.findViewById(R.id.chips)).setChecked(false);
        ((Chip) itemView.findViewById(R.id.chips)).setSelected(false);
        dataItem.setChecked(false);
    }
}
