/*
 * Binds a dialog shown after a referral code succeeds, and exposes only its ConstraintLayout root
 * and a close button. bind still requires a discount image and two message text views. It checks
 * all four IDs in order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

// layout dialog_referral_code_success

public final class ReferralCodeSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only this child is kept as a field; the other required children are checked during bind but
   * not stored.
   */
  @NonNull
  public final Button closeButton;

  public ReferralCodeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCodeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. attachToParent then decides whether it is added, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_referral_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCodeSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The discount image and the two text views below must be present, or bind fails, even
      // though the constructor receives none of them.
      id = R.id.discountImageView;
      ImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.referralCodeCongratulationsMessageTextView;
      TextView referralCodeCongratulationsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeCongratulationsMessageTextView == null) {
        break missingId;
      }

      id = R.id.referralCodeUsedTextView;
      TextView referralCodeUsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeUsedTextView == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ReferralCodeSuccessDialogBinding((ConstraintLayout) rootView, closeButton);
    }
    // id holds the ID that failed. For example, if referralCodeUsedTextView is missing, the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
