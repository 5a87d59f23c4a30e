/*
 * Binds the row_item_purchased_items layout. inflate builds the tree and passes it to bind, which
 * looks up two child IDs in order. bind stores the RecyclerView and the AppCompatTextView with the
 * ConstraintLayout root, and throws naming the first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class RowItemPurchasedItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvEditPrice;
    public final AppCompatTextView tvOrderItemName;

    /**
     * Arguments come in bind's lookup order after the root.
     */
    public RowItemPurchasedItemsBinding(ConstraintLayout rootView, RecyclerView rvEditPrice, AppCompatTextView tvOrderItemName) {
        this.root = rootView;
        this.rvEditPrice = rvEditPrice;
        this.tvOrderItemName = tvOrderItemName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static RowItemPurchasedItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the manual addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_item_purchased_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemPurchasedItemsBinding bind(View rootView) {
        // id is set before each lookup, so a null result leaves it naming that view for the throw.
        int id = R.id.rv_edit_price;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_edit_price);
        if (recyclerView != null) {
            id = R.id.tv_order_item_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_item_name);
            if (appCompatTextView != null) {
                // The cast assumes the inflated root element is a ConstraintLayout.
                return new RowItemPurchasedItemsBinding((ConstraintLayout) rootView, recyclerView, appCompatTextView);
            }
        }
        // Example: if rv_edit_price exists but tv_order_item_name does not, id is
        // R.id.tv_order_item_name. Its full resource name is appended to "Missing required view
        // with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
