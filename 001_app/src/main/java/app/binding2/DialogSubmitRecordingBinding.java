/*
 * Binds the dialog_submit_recording layout. inflate builds the tree and passes it to bind, which
 * checks six child IDs in order and throws naming the first one that is absent. It keeps the back
 * button, the close image and the next button alongside the ConstraintLayout root.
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

public final class DialogSubmitRecordingBinding implements ViewBinding {
    public final AppCompatButton backButton;
    public final AppCompatImageView closeImageView;
    public final AppCompatButton nextButton;
    public final ConstraintLayout root;

    /**
     * Parameter order must match bind's constructor call. backButton and nextButton share a type,
     * so swapping them would compile silently.
     */
    public DialogSubmitRecordingBinding(ConstraintLayout rootView, AppCompatButton backButton, AppCompatImageView closeImageView, AppCompatButton nextButton) {
        this.root = rootView;
        this.backButton = backButton;
        this.closeImageView = closeImageView;
        this.nextButton = nextButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static DialogSubmitRecordingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_submit_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSubmitRecordingBinding bind(View rootView) {
        // id tracks the view currently being looked up, so the throw below names the first missing
        // one. descriptionText, success_icon and titleText are only checked for presence.
        int id = R.id.back_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (appCompatButton != null) {
            id = R.id.closeImageView;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeImageView);
            if (appCompatImageView2 != null) {
                id = R.id.descriptionText;
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText)) != null) {
                    id = R.id.next_button;
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.next_button);
                    if (appCompatButton2 != null) {
                        id = R.id.success_icon;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.success_icon)) != null) {
                            id = R.id.titleText;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText)) != null) {
                                // Casting rootView assumes the layout's top element is a
                                // ConstraintLayout; any other class throws ClassCastException.
                                return new DialogSubmitRecordingBinding((ConstraintLayout) rootView, appCompatButton, appCompatImageView2, appCompatButton2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if back_button and closeImageView are found but next_button is not, id holds
        // R.id.next_button. Its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
