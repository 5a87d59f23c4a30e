/*
 * Binds the dialog_customer_services layout, whose root is a CoordinatorLayout. bind looks up two
 * sections of the same nested binding type and a header binding, then checks nine text and layout
 * ids. Of these it keeps only the two number text views; the rest only have to exist. inflate
 * builds the tree and passes it to bind, and getRoot returns the root given to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * Holds the views of the customer-service sheet. Two sections reuse the same nested binding type,
 * held in bridaBexBinding and awanTokoBinding.
 */
public final class DialogCustomerServicesBinding implements ViewBinding {
    public final CustomerServicesListBinding bridaBexBinding;
    public final CustomerServicesListBinding awanTokoBinding;
    public final HeaderBottomSheetBinding bottomSheetHeader;
    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout rootView;
    public final TextView telephoneNumberValueTextView;
    public final TextView whatsappNumberTextView;

    public DialogCustomerServicesBinding(CoordinatorLayout coordinatorLayout, CustomerServicesListBinding customerServicesListBinding, CustomerServicesListBinding customerServicesListBinding2, HeaderBottomSheetBinding headerBottomSheetBinding, TextView textView, TextView textView2) {
        this.rootView = coordinatorLayout;
        this.bridaBexBinding = customerServicesListBinding;
        this.awanTokoBinding = customerServicesListBinding2;
        this.bottomSheetHeader = headerBottomSheetBinding;
        this.telephoneNumberValueTextView = textView;
        this.whatsappNumberTextView = textView2;
    }

    /**
     * Tracks the failing id in two variables. missingId covers the first lookup and currentId
     * covers every later one, and currentId is copied into missingId on each failure path before
     * the throw.
     */
    public static DialogCustomerServicesBinding bind(View view) {
        int missingId = R.id.bridaBex;
        View bridaBexView = ViewBindings.findChildViewById(view, R.id.bridaBex);
        if (bridaBexView != null) {
            // Built as soon as its container is found, so this section's own bind has run before
            // the second section is even looked up.
            CustomerServicesListBinding bridaBexBinding = CustomerServicesListBinding.bind(bridaBexView);
            // From here on currentId, not missingId, advances before each lookup.
            int currentId = R.id.awanToko;
            View awanTokoView = ViewBindings.findChildViewById(view, R.id.awanToko);
            if (awanTokoView != null) {
                CustomerServicesListBinding awanTokoBinding = CustomerServicesListBinding.bind(awanTokoView);
                currentId = R.id.bottomSheetHeaderLayout;
                View headerView = ViewBindings.findChildViewById(view, R.id.bottomSheetHeaderLayout);
                if (headerView != null) {
                    HeaderBottomSheetBinding headerBinding = HeaderBottomSheetBinding.bind(headerView);
                    currentId = R.id.companyTitleTextView;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.companyTitleTextView)) != null) {
                        currentId = R.id.consumerComplaintTextView;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.consumerComplaintTextView)) != null) {
                            currentId = R.id.descriptionTextView;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.descriptionTextView)) != null) {
                                currentId = R.id.emailTextView;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.emailTextView)) != null) {
                                    currentId = R.id.parentLayout;
                                    // parentLayout only has to exist as a ConstraintLayout and is
                                    // not stored.
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.parentLayout)) != null) {
                                        currentId = R.id.telephoneNumberTextView;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.telephoneNumberTextView)) != null) {
                                            currentId = R.id.telephoneNumberValueTextView;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.telephoneNumberValueTextView);
                                            if (textView != null) {
                                                currentId = R.id.whatsappNumberTextView;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.whatsappNumberTextView);
                                                if (textView2 != null) {
                                                    currentId = R.id.whatsappTextView;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.whatsappTextView)) != null) {
                                                        // Both sections have the same type, so argument
                                                        // order decides the mapping: the first becomes
                                                        // bridaBexBinding and the second awanTokoBinding.
                                                        return new DialogCustomerServicesBinding((CoordinatorLayout) view, bridaBexBinding, awanTokoBinding, headerBinding, textView, textView2);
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
                // Reached when a lookup after awanToko fails. For example, if whatsappTextView is
                // absent, every inner check falls through, currentId holds whatsappTextView, and
                // that id is reported.
                missingId = currentId;
            } else {
                // Reached when awanToko itself is absent; currentId still holds its initial value,
                // awanToko.
                missingId = currentId;
            }
        }
        // If bridaBex is the missing id, neither copy runs and missingId keeps its initial value,
        // bridaBex.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates against the parent for layout params, attaches only when attachToParent is true,
     * then validates the tree through bind.
     */
    public static DialogCustomerServicesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_customer_services, viewGroup, false);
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
