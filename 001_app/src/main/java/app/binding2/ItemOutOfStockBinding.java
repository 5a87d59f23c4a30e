/*
 * Binds the item_out_of_stock layout, a ConstraintLayout holding an image, name, price, unit label
 * and two stock texts. inflate builds the tree from the resource and bind checks twelve child ids
 * in a fixed order. bind keeps six of those views as fields and fails on the first id that is
 * absent. getRoot returns the root view given to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ItemOutOfStockBinding implements ViewBinding {
    public final AppCompatTextView noStockTextView;
    /**
     * Root view cast from the argument to bind; getRoot returns it.
     */
    public final ConstraintLayout parentLayout;
    public final TextView priceTextView;
    public final ImageView skuImageView;
    public final TextView skuNameTextView;
    /**
     * Both AppCompatTextView fields share a type, so only constructor order separates them. The
     * third argument becomes noStockTextView and the sixth becomes stockTextView.
     */
    public final AppCompatTextView stockTextView;
    public final TextView unitLabelTextView;

    public ItemOutOfStockBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, AppCompatTextView appCompatTextView2, TextView textView3) {
        this.parentLayout = constraintLayout;
        this.skuImageView = imageView;
        this.noStockTextView = appCompatTextView;
        this.priceTextView = textView;
        this.skuNameTextView = textView2;
        this.stockTextView = appCompatTextView2;
        this.unitLabelTextView = textView3;
    }

    /**
     * Checks conversion_tv, group_promo, iv_sku, line, tv_no_stock, tv_price, tv_promo,
     * tv_sku_name, tv_stock, tv_unit_label, tv_unit_value and v_promo_overlay, in that order.
     * missingId is left on the first one not found.
     */
    public static ItemOutOfStockBinding bind(View view) {
        int missingId = R.id.conversion_tv;
        // conversion_tv only has to exist. group_promo, line, tv_promo, tv_unit_value and
        // v_promo_overlay are likewise checked but not stored.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.conversion_tv)) != null) {
            missingId = R.id.group_promo;
            if (((Group) ViewBindings.findChildViewById(view, R.id.group_promo)) != null) {
                missingId = R.id.iv_sku;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sku);
                if (imageView != null) {
                    missingId = R.id.line;
                    if (ViewBindings.findChildViewById(view, R.id.line) != null) {
                        missingId = R.id.tv_no_stock;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no_stock);
                        if (appCompatTextView != null) {
                            missingId = R.id.tv_price;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                            if (textView != null) {
                                missingId = R.id.tv_promo;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_promo)) != null) {
                                    missingId = R.id.tv_sku_name;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sku_name);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_stock;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_stock);
                                        if (appCompatTextView2 != null) {
                                            missingId = R.id.tv_unit_label;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit_label);
                                            if (textView3 != null) {
                                                missingId = R.id.tv_unit_value;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_unit_value)) != null) {
                                                    missingId = R.id.v_promo_overlay;
                                                    if (ViewBindings.findChildViewById(view, R.id.v_promo_overlay) != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root is cast to ConstraintLayout here, so a root
                                                        // of another type throws ClassCastException.
                                                        return new ItemOutOfStockBinding((ConstraintLayout) view, imageView, appCompatTextView, textView, textView2, appCompatTextView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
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
     * The parent supplies layout params during inflation, and the root is added to it only when
     * attachToParent is true.
     */
    public static ItemOutOfStockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_out_of_stock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the root, parentLayout, not any child.
        return this.parentLayout;
    }
}
