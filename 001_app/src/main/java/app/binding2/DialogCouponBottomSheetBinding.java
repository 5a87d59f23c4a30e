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
import com.teltatix.app.R.ViewIds;

/**
 * Holds the views of the coupon bottom sheet. The root is a CoordinatorLayout held in rootView.
 * parentLayout is a separate ConstraintLayout found beneath it, not the root.
 */
public final class DialogCouponBottomSheetBinding implements ViewBinding {
    public final HeaderBottomSheetBinding bottomSheetHeader;
    public final Group couponGroup;
    public final RecyclerView couponRecyclerView;
    public final TextView errorTextView;
    public final ConstraintLayout parentLayout;
    public final Group returnCreditGroup;
    public final RecyclerView returnCreditRecyclerView;
    public final CoordinatorLayout rootView;
    public final Group selectionGroup;
    public final TextView selectionTextView;
    public final Button submitButton;

    /**
     * The arguments include three Groups, two RecyclerViews and two TextViews. Their order
     * (coupon, return credit, selection) must match the fields, or views are crossed without a
     * compile error.
     */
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
     * Required children are checked in a fixed order, and missingId always names the lookup in
     * progress, so the exception reports the first absent view. Many are required but not kept,
     * such as checkImageView, coloredBackgroundView, leftEdgeView and the title and description
     * texts.
     */
    public static DialogCouponBottomSheetBinding bind(View view) {
        int missingId = ViewIds.bottomSheetHeaderLayout;
        View headerView = ViewBindings.findChildViewById(view, ViewIds.bottomSheetHeaderLayout);
        if (headerView != null) {
            // The header binding is built before the other lookups. A header missing its own views
            // fails inside its bind with that layout's id.
            HeaderBottomSheetBinding headerBinding = HeaderBottomSheetBinding.bind(headerView);
            missingId = ViewIds.checkImageView;
            if (((ImageView) ViewBindings.findChildViewById(view, ViewIds.checkImageView)) != null) {
                missingId = ViewIds.coloredBackgroundView;
                if (ViewBindings.findChildViewById(view, ViewIds.coloredBackgroundView) != null) {
                    missingId = ViewIds.couponDescriptionTextView;
                    if (((TextView) ViewBindings.findChildViewById(view, ViewIds.couponDescriptionTextView)) != null) {
                        missingId = ViewIds.couponGroup;
                        Group group = (Group) ViewBindings.findChildViewById(view, ViewIds.couponGroup);
                        if (group != null) {
                            missingId = ViewIds.couponRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, ViewIds.couponRecyclerView);
                            if (recyclerView != null) {
                                missingId = ViewIds.couponTitleTextView;
                                if (((TextView) ViewBindings.findChildViewById(view, ViewIds.couponTitleTextView)) != null) {
                                    missingId = ViewIds.errorTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, ViewIds.errorTextView);
                                    if (textView != null) {
                                        missingId = ViewIds.leftEdgeView;
                                        if (ViewBindings.findChildViewById(view, ViewIds.leftEdgeView) != null) {
                                            missingId = ViewIds.parentLayout;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, ViewIds.parentLayout);
                                            if (constraintLayout != null) {
                                                missingId = ViewIds.returnCreditDescriptionTextView;
                                                if (((TextView) ViewBindings.findChildViewById(view, ViewIds.returnCreditDescriptionTextView)) != null) {
                                                    missingId = ViewIds.returnCreditGroup;
                                                    Group group2 = (Group) ViewBindings.findChildViewById(view, ViewIds.returnCreditGroup);
                                                    if (group2 != null) {
                                                        missingId = ViewIds.returnCreditRecyclerView;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, ViewIds.returnCreditRecyclerView);
                                                        if (recyclerView2 != null) {
                                                            missingId = ViewIds.returnCreditTitleTextView;
                                                            if (((TextView) ViewBindings.findChildViewById(view, ViewIds.returnCreditTitleTextView)) != null) {
                                                                missingId = ViewIds.selectionGroup;
                                                                Group group3 = (Group) ViewBindings.findChildViewById(view, ViewIds.selectionGroup);
                                                                if (group3 != null) {
                                                                    missingId = ViewIds.selectionTextView;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, ViewIds.selectionTextView);
                                                                    if (textView2 != null) {
                                                                        missingId = ViewIds.submitButton;
                                                                        Button button = (Button) ViewBindings.findChildViewById(view, ViewIds.submitButton);
                                                                        if (button != null) {
                                                                            // The root is cast to CoordinatorLayout, so the
                                                                            // layout's top element must be one.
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Added by hand so bind receives the sheet rather than the parent. viewGroup must be non-null
     * when attachToParent is true.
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
        // Returns rootView, the CoordinatorLayout, not parentLayout.
        return this.rootView;
    }
}
