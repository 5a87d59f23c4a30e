/*
 * Binds the enter-referral-code dialog: inflate builds the layout and hands its root to bind,
 * which looks up ten children in a fixed order. The returned binding exposes two buttons, two
 * images, the code entry field, the progress bar and a label. Lookups stop at the first absent
 * child, and the method then throws with that child's resource name, so a partly built binding is
 * never returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class EnterReferralCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the child with id kodeReferralEdittext; the field name and the id differ.
   */
  @NonNull
  public final EditText referralCodeEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referralCodeText;

  @NonNull
  public final Button saveButton;

  public EnterReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView checkImage, @NonNull ImageView closeImage,
      @NonNull EditText referralCodeEditText, @NonNull ProgressBar progressBar,
      @NonNull TextView referralCodeText, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.referralCodeEditText = referralCodeEditText;
    this.progressBar = progressBar;
    this.referralCodeText = referralCodeText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view the ConstraintLayout root
    // that bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterReferralCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The guideline, the toolbar title and the top line view must be present for bind to
      // succeed, but they are not stored, so callers cannot reach them through this binding.
      id = R.id.headerGuideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.kodeReferralEdittext;
      EditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referralCodeTextView;
      TextView referralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textTitleToolbar;
      TextView textTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textTitleToolbar == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type passes all
      // the checks and then fails with ClassCastException.
      return new EnterReferralCodeBinding((ConstraintLayout) rootView, cancelButton, checkImage,
          closeImage, referralCodeEditText, progressBar, referralCodeText, saveButton);
    }
    // id still holds the value set just before the failed lookup; for example, if the save button
    // is absent the message names saveButton and textTitleToolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
