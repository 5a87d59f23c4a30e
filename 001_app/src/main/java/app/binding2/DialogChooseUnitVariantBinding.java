/*
 * Wraps the dialog_choose_unit_variant layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource and passes it
 * to bind. bind checks fifteen child ids in a fixed order, keeps the nine it exposes, and stops at
 * the first id that is absent. The promo section is held as a nested SkuPromoUnitVariantBinding
 * built from the sku_discount_layout child, not as a plain view. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class DialogChooseUnitVariantBinding implements ViewBinding {
    /**
     * Root of the layout and the view getRoot returns. It is cast, not looked up, so the view
     * passed to bind must itself be a ConstraintLayout.
     */
    public final ConstraintLayout clDialog;
    public final FrameLayout circularProgressLayout;
    public final ImageView closeButton;
    public final TextView errorMessageTextView;
    public final ProgressBar progressBar;
    /**
     * Nested binding over the sku_discount_layout subtree, so its inner views are reached through
     * that binding's own fields.
     */
    public final SkuPromoUnitVariantBinding skuDiscountBinding;
    public final Button submitButton;
    public final TextView totalAmountTextView;
    public final RecyclerView unitVariantRecyclerView;

    public DialogChooseUnitVariantBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, ProgressBar progressBar, SkuPromoUnitVariantBinding skuPromoUnitVariantBinding, Button button, TextView textView2, RecyclerView recyclerView) {
        this.clDialog = constraintLayout;
        this.circularProgressLayout = frameLayout;
        this.closeButton = imageView;
        this.errorMessageTextView = textView;
        this.progressBar = progressBar;
        this.skuDiscountBinding = skuPromoUnitVariantBinding;
        this.submitButton = button;
        this.totalAmountTextView = textView2;
        this.unitVariantRecyclerView = recyclerView;
    }

    /**
     * Looks up the children of view one id at a time. Each nested level runs only if the lookup
     * before it returned non-null, so a binding is returned only when all fifteen ids resolve.
     */
    public static DialogChooseUnitVariantBinding bind(View view) {
        // missingId is set to each id just before that id is looked up, so when the chain breaks
        // it holds the id that failed. For example, if close_btn is absent, the first two checks
        // pass, missingId was last set to close_btn, and the exception names that id.
        int missingId = R.id.bottomLine;
        // bottomLine only has to exist and no field keeps it. The same holds for headerGuideline,
        // layout_button, title_total_amount_tv, tvPilihVarianUnit, view_grey_selector and
        // viewLineSeparator.
        if (ViewBindings.findChildViewById(view, R.id.bottomLine) != null) {
            missingId = R.id.circular_progress_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.circular_progress_layout);
            if (frameLayout != null) {
                missingId = R.id.close_btn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_btn);
                if (imageView != null) {
                    missingId = R.id.error_message_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.error_message_tv);
                    if (textView != null) {
                        missingId = R.id.headerGuideline;
                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.headerGuideline)) != null) {
                            missingId = R.id.layout_button;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_button)) != null) {
                                missingId = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    missingId = R.id.sku_discount_layout;
                                    View skuDiscountView = ViewBindings.findChildViewById(view, R.id.sku_discount_layout);
                                    if (skuDiscountView != null) {
                                        // The nested binding is built as soon as its container is
                                        // found, before submit_btn is checked, so its own bind
                                        // runs even when a later lookup in this chain fails.
                                        SkuPromoUnitVariantBinding skuDiscountBinding = SkuPromoUnitVariantBinding.bind(skuDiscountView);
                                        missingId = R.id.submit_btn;
                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.submit_btn);
                                        if (button != null) {
                                            missingId = R.id.title_total_amount_tv;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.title_total_amount_tv)) != null) {
                                                missingId = R.id.total_amount_tv;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.total_amount_tv);
                                                if (textView2 != null) {
                                                    missingId = R.id.tvPilihVarianUnit;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPilihVarianUnit)) != null) {
                                                        missingId = R.id.unit_variant_rv;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.unit_variant_rv);
                                                        if (recyclerView != null) {
                                                            missingId = R.id.view_grey_selector;
                                                            if (ViewBindings.findChildViewById(view, R.id.view_grey_selector) != null) {
                                                                missingId = R.id.viewLineSeparator;
                                                                if (ViewBindings.findChildViewById(view, R.id.viewLineSeparator) != null) {
                                                                    // Casts the root itself rather than a found child. A
                                                                    // root of any other type raises ClassCastException
                                                                    // here, after every lookup has passed.
                                                                    return new DialogChooseUnitVariantBinding((ConstraintLayout) view, frameLayout, imageView, textView, progressBar, skuDiscountBinding, button, textView2, recyclerView);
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
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the stored integer id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with viewGroup as parent but attachToRoot false, so the root gets layout params
     * from that parent. The root is then added by hand only when attachToParent is true, and in
     * both cases bind checks the tree before a binding is returned.
     */
    public static DialogChooseUnitVariantBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_unit_variant, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns clDialog, the root that bind received, not any inner view.
        return this.clDialog;
    }
}
