/*
 * Gives typed access to the dialog_company_info layout. inflate builds the tree, bind confirms
 * four child ids in order and keeps three of them, and getRoot returns the ConstraintLayout the
 * tree hangs from.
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

public final class DialogCompanyInfoBinding implements ViewBinding {
    public final AppCompatButton backButton;
    public final ConstraintLayout cvDialog;
    public final AppCompatTextView descriptionTextView;
    public final AppCompatButton nextButton;

    public DialogCompanyInfoBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton2) {
        this.cvDialog = constraintLayout;
        this.backButton = appCompatButton;
        this.descriptionTextView = appCompatTextView;
        this.nextButton = appCompatButton2;
    }

    /**
     * Checks back_button, descriptionText, next_button and success_icon in that order and stops at
     * the first null. missingId is left on that id for the exception message; for example, a
     * missing next_button passes the first two checks and is the id reported.
     */
    public static DialogCompanyInfoBinding bind(View view) {
        int missingId = R.id.back_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.back_button);
        if (appCompatButton != null) {
            missingId = R.id.descriptionText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descriptionText);
            if (appCompatTextView != null) {
                missingId = R.id.next_button;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.next_button);
                if (appCompatButton2 != null) {
                    missingId = R.id.success_icon;
                    // success_icon must exist but is not stored, so callers cannot reach it
                    // through this binding.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.success_icon)) != null) {
                        // The root is cast to ConstraintLayout and stored as cvDialog. The two
                        // AppCompatButtons share a type, so their argument order alone decides
                        // which becomes backButton and which becomes nextButton.
                        return new DialogCompanyInfoBinding((ConstraintLayout) view, appCompatButton, appCompatTextView, appCompatButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Uses viewGroup only for layout params during inflation, then attaches the root when
     * attachToParent is true, before bind validates it.
     */
    public static DialogCompanyInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_company_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.cvDialog;
    }
}
