/*
 * Binds the dialog_waiting_for_approval layout. inflate builds the tree and passes it to bind,
 * which checks four child IDs in order and throws naming the first one that is absent. bind keeps
 * only the back button and the ConstraintLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class DialogWaitingForApprovalBinding implements ViewBinding {
    public final AppCompatButton backButton;
    public final ConstraintLayout root;

    public DialogWaitingForApprovalBinding(ConstraintLayout rootView, AppCompatButton backButton) {
        this.root = rootView;
        this.backButton = backButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static DialogWaitingForApprovalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; parent may be null only when attachToParent is false, otherwise
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_waiting_for_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWaitingForApprovalBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress. Only back_button is stored;
        // descriptionText, success_icon and titleText are checked for presence only.
        int id = R.id.back_button;
        AppCompatButton backButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton != null) {
            id = R.id.descriptionText;
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText)) != null) {
                id = R.id.success_icon;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.success_icon)) != null) {
                    id = R.id.titleText;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText)) != null) {
                        return new DialogWaitingForApprovalBinding((ConstraintLayout) rootView, backButton);
                    }
                }
            }
        }
        // Example: if the first three views exist but titleText does not, id is R.id.titleText,
        // and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
