/*
 * Binds the row_item_merchant_order_items_placeholder layout. inflate builds the tree and passes
 * it to bind, which checks seven child IDs for presence and throws naming the first one that is
 * absent. None of the seven is stored, so the binding exposes only its MaterialCardView root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.card.MaterialCardView;

public final class RowItemMerchantOrderItemsPlaceholderBinding implements ViewBinding {
    /**
     * The only field; the children are verified by bind but are not kept.
     */
    public final MaterialCardView root;

    public RowItemMerchantOrderItemsPlaceholderBinding(MaterialCardView rootView) {
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static RowItemMerchantOrderItemsPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds to parent by hand. That addView needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_item_merchant_order_items_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemMerchantOrderItemsPlaceholderBinding bind(View rootView) {
        // id follows each lookup in turn, so the throw names the first missing view.
        int id = R.id.iv_sku;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sku)) != null) {
            id = R.id.progress_bar;
            if (((ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar)) != null) {
                id = R.id.v_add_button;
                // v_add_button and the later v_ IDs are not cast, so they may be views of any
                // class. Only iv_sku and progress_bar must match a type.
                if (ViewBindings.findChildViewById(rootView, R.id.v_add_button) != null) {
                    id = R.id.v_image_divider;
                    if (ViewBindings.findChildViewById(rootView, R.id.v_image_divider) != null) {
                        id = R.id.v_quantity;
                        if (ViewBindings.findChildViewById(rootView, R.id.v_quantity) != null) {
                            id = R.id.v_sku_price;
                            if (ViewBindings.findChildViewById(rootView, R.id.v_sku_price) != null) {
                                id = R.id.v_sku_title;
                                if (ViewBindings.findChildViewById(rootView, R.id.v_sku_title) != null) {
                                    // Requires the layout's root element to be a MaterialCardView,
                                    // or the cast throws ClassCastException.
                                    return new RowItemMerchantOrderItemsPlaceholderBinding((MaterialCardView) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with iv_sku and progress_bar present but v_add_button absent, id is
        // R.id.v_add_button, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
