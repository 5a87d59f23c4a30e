/*
 * Binds a dialog for a rejected application, keeping its ConstraintLayout root and two
 * AppCompatButtons as fields. bind looks up five IDs in order: the two buttons, plus a
 * description, an icon and a title that must exist but are not stored. The first ID whose lookup
 * returns null is reported in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

// layout dialog_rejected_application

public final class RejectedApplicationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the ID closeAppCompatButton; the field name leaves out the AppCompat part.
   */
  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Bound from the ID helpAppCompatButton. It is looked up after the description text, so a
   * missing description is reported first.
   */
  @NonNull
  public final AppCompatButton helpButton;

  public RejectedApplicationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatButton helpButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectedApplicationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_rejected_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectedApplicationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeAppCompatButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The description text, success icon and title text are required for bind to succeed, though
      // only the buttons reach the constructor.
      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.helpAppCompatButton;
      AppCompatButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.success_icon;
      AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a different root throws ClassCastException.
      return new RejectedApplicationDialogBinding((ConstraintLayout) rootView, closeButton,
          helpButton);
    }
    // id is whichever lookup failed first. For example, if both titleText and success_icon are
    // absent, success_icon is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
