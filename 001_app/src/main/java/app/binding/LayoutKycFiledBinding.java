/*
 * Binds one KYC input row: a down-arrow icon, an EditText and an error message view. inflate
 * builds R.layout.layout_kyc_filed, and bind finds those three children in that order and keeps
 * all of them. It throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutKycFiledBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView downArrowImageView;

    /**
     * Declared as EditText, so the view in the layout must be an EditText or a subclass of one for
     * the cast in bind to pass.
     */
    public final EditText inputFormEditText;

    /**
     * Filled from the child with id tvErrorMessage, not from one named errorMessageTextView.
     */
    public final TextView errorMessageTextView;

    public LayoutKycFiledBinding(ConstraintLayout root, ImageView downArrowImageView,
            EditText inputFormEditText, TextView errorMessageTextView) {
        this.root = root;
        this.downArrowImageView = downArrowImageView;
        this.inputFormEditText = inputFormEditText;
        this.errorMessageTextView = errorMessageTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static LayoutKycFiledBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so bind receives the layout's root rather than parent.
        View root = inflater.inflate(R.layout.layout_kyc_filed, parent, false);
        if (attachToParent) {
            // A failed bind below happens after this addView, which leaves the view in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutKycFiledBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.downArrowImageView;
            ImageView downArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downArrowImageView != null) {
                id = R.id.inputFormEditText;
                EditText inputFormEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (inputFormEditText != null) {
                    // This id differs from the field it fills. Renaming either one means keeping
                    // the two matched by hand.
                    id = R.id.tvErrorMessage;
                    TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvErrorMessage != null) {
                        return new LayoutKycFiledBinding((ConstraintLayout) rootView, downArrowImageView, inputFormEditText, tvErrorMessage);
                    }
                }
            }
            break missingId;
        }
        // Gives the resource name of the first missing child. For example, it names the
        // tvErrorMessage entry when only that view is absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
