/*
 * Binds the referral code info dialog and keeps only its ConstraintLayout root. bind walks ten
 * children: a guideline, two images and seven text views. It breaks to a single throw at the first
 * missing one, so a returned binding means every one of those children was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ReferralCodeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so callers needing a child such as ivClose must look it up on getRoot()
   * themselves.
   */
  public ReferralCodeInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view the ConstraintLayout root
    // that bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_referral_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCodeInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // A Guideline is itself a view in the hierarchy, so it is found by id just like the visible
      // children.
      id = R.id.headerGuideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivReferCode;
      ImageView ivReferCode = ViewBindings.findChildViewById(rootView, id);
      if (ivReferCode == null) {
        break missingId;
      }

      id = R.id.tvEnterReferCodeDescriptionOne;
      TextView tvEnterReferCodeDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterReferCodeDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tvEnterReferCodeDescriptionTwo;
      TextView tvEnterReferCodeDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterReferCodeDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.tvEnterReferCodeMessage;
      TextView tvEnterReferCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterReferCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvNumberOne;
      TextView tvNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOne == null) {
        break missingId;
      }

      id = R.id.tvNumberTwo;
      TextView tvNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTwo == null) {
        break missingId;
      }

      id = R.id.tvReferCodeMessage;
      TextView tvReferCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The ten located views go out of scope here, and the cast to ConstraintLayout runs only
      // after all of them are found.
      return new ReferralCodeInfoBinding((ConstraintLayout) rootView);
    }
    // If tvNumberTwo is missing, the seven earlier lookups have succeeded, tvReferCodeMessage and
    // tvTitleToolbar are never searched, and the message names tvNumberTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
