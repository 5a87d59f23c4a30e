/*
 * Binds the dialog_coupon_bottom_sheet layout: a CoordinatorLayout root holding a header, a coupon
 * list, a return-credit list, a selection line, an error text and a submit button. inflate builds
 * the tree and bind checks seventeen child ids in a fixed order, keeping ten as fields alongside
 * the root. The header is exposed as a nested HeaderBottomSheetBinding rather than a plain view.
 * The three Group fields let callers show or hide the coupon, return-credit and selection sections
 * as units, since a ConstraintLayout Group applies its visibility to each view it references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class DialogCouponBottomSheetBinding implements ViewBinding {
    /**
     * Nested binding built from the bottomSheetHeaderLayout child, so header views are reached
     * through its fields.
     */
    public final HeaderBottomSheetBinding bottomSheetHeader;
    /**
     * A ConstraintLayout Group. Setting its visibility changes every view it references, so the
     * coupon section's members need not be toggled one by one.
     */
    public final Group couponGroup;
    public final RecyclerView couponRecyclerView;
    public final TextView errorTextView;
    /**
     * Inner ConstraintLayout found by id. It is distinct from rootView and is not what getRoot
     * returns.
     */
    public final ConstraintLayout parentLayout;
    public final Group returnCreditGroup;
    public final RecyclerView returnCreditRecyclerView;
    /**
     * The CoordinatorLayout given to bind; getRoot returns it.
     */
    public final CoordinatorLayout rootView;
    public final Group selectionGroup;
    public final TextView selectionTextView;
    public final Button submitButton;

    public DialogCouponBottomSheetBinding(CoordinatorLayout coordinatorLayout, HeaderBottomSheetBinding headerBottomSheetBinding, Group group, RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout, Group group2, RecyclerView recyclerView2, Group group3, TextView textView2, Button button) {
        this.rootView = coordinatorLayout;
        this.bottomSheetHeader = headerBottomSheetBinding;
        this.couponGroup = group;
        this.couponRecyclerView = recyclerView;
        this.errorTextView = textView;
        this.parentLayout = constraintLayout;
        this.returnCreditGroup = group2;
        this.returnCreditRecyclerView = recyclerView2;
        this.selectionGroup = group3;
        this.selectionTextView = textView2;
        this.submitButton = button;
    }

    /**
     * Checks seventeen ids in order and stops at the first null. Seven of them (checkImageView,
     * coloredBackgroundView, couponDescriptionTextView, couponTitleTextView, leftEdgeView,
     * returnCreditDescriptionTextView, returnCreditTitleTextView) only have to exist; the other
     * ten become fields.
     */
    public static DialogCouponBottomSheetBinding bind(View view) {
        int missingId = R.id.bottomSheetHeaderLayout;
        View headerView = ViewBindings.findChildViewById(view, R.id.bottomSheetHeaderLayout);
        if (headerView != null) {
            // The header binding is built right after its container is found, so its own bind runs
            // before any of the other sixteen ids are checked.
            HeaderBottomSheetBinding headerBinding = HeaderBottomSheetBinding.bind(headerView);
            missingId = R.id.checkImageView;
            // missingId moves forward before each lookup. If checkImageView is absent, the header
            // has already been bound, missingId holds checkImageView, and the exception names it.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.checkImageView)) != null) {
                missingId = R.id.coloredBackgroundView;
                if (ViewBindings.findChildViewById(view, R.id.coloredBackgroundView) != null) {
                    missingId = R.id.couponDescriptionTextView;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.couponDescriptionTextView)) != null) {
                        missingId = R.id.couponGroup;
                        Group group = (Group) ViewBindings.findChildViewById(view, R.id.couponGroup);
                        if (group != null) {
                            missingId = R.id.couponRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.couponRecyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.couponTitleTextView;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.couponTitleTextView)) != null) {
                                    missingId = R.id.errorTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.errorTextView);
                                    if (textView != null) {
                                        missingId = R.id.leftEdgeView;
                                        if (ViewBindings.findChildViewById(view, R.id.leftEdgeView) != null) {
                                            missingId = R.id.parentLayout;
                                            // Must be a ConstraintLayout, because the cast runs
                                            // before the null check and a view of another type
                                            // throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.parentLayout);
                                            if (constraintLayout != null) {
                                                missingId = R.id.returnCreditDescriptionTextView;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.returnCreditDescriptionTextView)) != null) {
                                                    missingId = R.id.returnCreditGroup;
                                                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.returnCreditGroup);
                                                    if (group2 != null) {
                                                        missingId = R.id.returnCreditRecyclerView;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.returnCreditRecyclerView);
                                                        if (recyclerView2 != null) {
                                                            missingId = R.id.returnCreditTitleTextView;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.returnCreditTitleTextView)) != null) {
                                                                missingId = R.id.selectionGroup;
                                                                Group group3 = (Group) ViewBindings.findChildViewById(view, R.id.selectionGroup);
                                                                if (group3 != null) {
                                                                    missingId = R.id.selectionTextView;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.selectionTextView);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.submitButton;
                                                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.submitButton);
                                                                        if (button != null) {
                                                                            // The three Groups, the two RecyclerViews and the
                                                                            // two TextViews share types, so their argument order
                                                                            // alone maps them to fields. The first Group becomes
                                                                            // couponGroup, the second returnCreditGroup and the
                                                                            // third selectionGroup; swapping any of them would
                                                                            // still compile.
                                                                            return new DialogCouponBottomSheetBinding((CoordinatorLayout) view, headerBinding, group, recyclerView, textView, constraintLayout, group2, recyclerView2, group3, textView2, button);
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
            }
        }
        // Any null lookup ends here. The message carries the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with the parent for layout params only, attaches the root by hand when asked, and
     * then validates it through bind.
     */
    public static DialogCouponBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_coupon_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout root, not parentLayout.
        return this.rootView;
    }
}
