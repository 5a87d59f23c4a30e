/*
 * Binds the item_recommendation_sku layout, a ConstraintLayout with an image, a name, an amount,
 * and a discount section with a crossed-out price shown through a Group. inflate builds the tree
 * and bind checks seven child ids in order. Six become fields, and view_voucher_divider only has
 * to exist. getRoot returns the root given to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ItemRecommendationSkuBinding implements ViewBinding {
    public final TextView amountTextView;
    /**
     * A ConstraintLayout Group. Its visibility applies to each view it references, so one call can
     * hide or show the discount section.
     */
    public final Group discountGroup;
    public final TextView discountTextView;
    public final TextView priceWithoutDiscountTextView;
    public final ConstraintLayout rootView;
    public final ImageView skuImageView;
    public final TextView skuTextView;

    public ItemRecommendationSkuBinding(ConstraintLayout constraintLayout, TextView textView, Group group, TextView textView2, TextView textView3, ImageView imageView, TextView textView4) {
        this.rootView = constraintLayout;
        this.amountTextView = textView;
        this.discountGroup = group;
        this.discountTextView = textView2;
        this.priceWithoutDiscountTextView = textView3;
        this.skuImageView = imageView;
        this.skuTextView = textView4;
    }

    /**
     * Looks up each id in turn and sets missingId before each lookup. If
     * priceWithoutDiscountTextView is absent, the first three pass and that id is reported.
     */
    public static ItemRecommendationSkuBinding bind(View view) {
        int missingId = R.id.amountTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amountTextView);
        if (textView != null) {
            missingId = R.id.discountGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.discountGroup);
            if (group != null) {
                missingId = R.id.discountTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.discountTextView);
                if (textView2 != null) {
                    missingId = R.id.priceWithoutDiscountTextView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.priceWithoutDiscountTextView);
                    if (textView3 != null) {
                        missingId = R.id.skuImageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.skuImageView);
                        if (imageView != null) {
                            missingId = R.id.skuTextView;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.skuTextView);
                            if (textView4 != null) {
                                missingId = R.id.view_voucher_divider;
                                // The divider only has to exist and is not stored.
                                if (ViewBindings.findChildViewById(view, R.id.view_voucher_divider) != null) {
                                    // Four arguments are TextViews, so only their order maps them
                                    // to fields: amountTextView, discountTextView,
                                    // priceWithoutDiscountTextView, then skuTextView. Swapping any
                                    // of them would compile.
                                    return new ItemRecommendationSkuBinding((ConstraintLayout) view, textView, group, textView2, textView3, imageView, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with the parent for layout params, attaches only when attachToParent is true, then
     * returns the validated binding from bind.
     */
    public static ItemRecommendationSkuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_recommendation_sku, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
