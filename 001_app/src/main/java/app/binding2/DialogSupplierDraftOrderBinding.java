/*
 * Binds the dialog_supplier_draft_order layout to typed fields. inflate builds the tree and passes
 * it to bind, which checks seven child IDs in a fixed order. bind keeps the close image, the two
 * buttons and the description text with the ConstraintLayout root, and throws naming the first
 * absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class DialogSupplierDraftOrderBinding implements ViewBinding {
    public final ImageView closeImageView;
    public final Button continueShoppingButton;
    public final Button createNewOrderButton;
    public final ConstraintLayout root;
    public final TextView supplierDescriptionMessageTextView;

    /**
     * Parameters follow bind's lookup order after the root. continueShoppingButton and
     * createNewOrderButton are both Button, so swapping the arguments would compile and would
     * silently exchange the two buttons.
     */
    public DialogSupplierDraftOrderBinding(ConstraintLayout rootView, ImageView closeImageView, Button continueShoppingButton, Button createNewOrderButton, TextView supplierDescriptionMessageTextView) {
        this.root = rootView;
        this.closeImageView = closeImageView;
        this.continueShoppingButton = continueShoppingButton;
        this.createNewOrderButton = createNewOrderButton;
        this.supplierDescriptionMessageTextView = supplierDescriptionMessageTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static DialogSupplierDraftOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only shapes the layout params. The manual addView
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_supplier_draft_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSupplierDraftOrderBinding bind(View rootView) {
        // id is updated before every lookup, so when one returns null the fall-through to the
        // throw reports exactly that view. A found view of the wrong class fails earlier, at its
        // cast.
        int id = R.id.closeImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeImageView);
        if (imageView != null) {
            id = R.id.continueShoppingButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.continueShoppingButton);
            if (button != null) {
                id = R.id.createNewOrderButton;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.createNewOrderButton);
                if (button2 != null) {
                    id = R.id.draftOrderImageView;
                    // draftOrderImageView, headerGuideline and supplierTitleTextView must exist,
                    // but they are only checked for presence and are not kept.
                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.draftOrderImageView)) != null) {
                        id = R.id.headerGuideline;
                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.headerGuideline)) != null) {
                            id = R.id.supplierDescriptionMessageTextView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.supplierDescriptionMessageTextView);
                            if (textView != null) {
                                id = R.id.supplierTitleTextView;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.supplierTitleTextView)) != null) {
                                    // The cast requires the inflated layout's root element to be a
                                    // ConstraintLayout.
                                    return new DialogSupplierDraftOrderBinding((ConstraintLayout) rootView, imageView, button, button2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with closeImageView present and continueShoppingButton missing, id is
        // R.id.continueShoppingButton. The exception message ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
