package app.addtocart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles a category chip: an unchecked item becomes selected, a checked one deselected, and the
 * listener gets the holder's binding position.
 */
public final class SkuCategoryClickListener implements View.OnClickListener {
    public final /* synthetic */ SkuCategoriesResponse.DataItem dataItem;
    public final /* synthetic */ SkuCategoryAdapter adapter;
    public final /* synthetic */ SkuCategoryAdapter.CategoryViewHolder holder;
    public final /* synthetic */ View itemView;

    public /* synthetic */ SkuCategoryClickListener(SkuCategoriesResponse.DataItem dataItem2, SkuCategoryAdapter skuCategoryAdapter, SkuCategoryAdapter.CategoryViewHolder categoryViewHolder, View view) {
        this.dataItem = dataItem2;
        this.adapter = skuCategoryAdapter;
        this.holder = categoryViewHolder;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        boolean shouldSelect = false;
        SkuCategoriesResponse.DataItem dataItem2 = this.dataItem;
        SkuCategoryAdapter skuCategoryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        View view2 = this.itemView;
        Intrinsics.checkNotNullParameter(skuCategoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(view2, "$this_apply");
        // A null isChecked counts as unchecked, so the first tap on such an item selects it.
        Boolean isChecked = dataItem2.isChecked();
        if (isChecked == null) {
            isChecked = false;
        }

        if (isChecked.booleanValue()) {
            shouldSelect = false;
        } else {
            shouldSelect = true;
        }

        if (shouldSelect) {
            SkuCategoriesResponse.DataItem dataItem3 = dataItem2;
            if (!isChecked.booleanValue()) {
                // With no listener the chip and item still toggle; only the notification is
                // skipped.
                SkuCategoryAdapter.CategoryChipListener chipListener = skuCategoryAdapter.getListener();
                if (chipListener != null) {
                    // Called before the item's flag changes, so during the callback the item still
                    // reads unchecked.
                    chipListener.onCategorySelected(viewHolder.getBindingAdapterPosition());
                }
                dataItem3.setChecked(true);
                ((Chip) view2.findViewById(R.id.chips)).setChecked(true);
                ((Chip) view2.findViewById(R.id.chips)).setSelected(true);
                return;
            }
        }
        SkuCategoriesResponse.DataItem dataItem4 = dataItem2;
        SkuCategoryAdapter.CategoryChipListener chipListener2 = skuCategoryAdapter.getListener();
        if (chipListener2 != null) {
            // Called before the item's flag is cleared, so during the callback the item still
            // reads checked.
            chipListener2.onCategoryDeselected(viewHolder.getBindingAdapterPosition());
        }
        ((Chip) view2.findViewById(R.id.chips)).setChecked(false);
        ((Chip) view2.findViewById(R.id.chips)).setSelected(false);
        dataItem4.setChecked(false);
    }
}
