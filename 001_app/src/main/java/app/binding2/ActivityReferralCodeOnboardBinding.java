/*
 * Connects the referral-code onboarding layout to typed view references. inflate builds the view
 * tree from R.layout.activity_referral_code_onboard and hands its root to bind. bind looks up
 * seventeen child views by id and stops at the first one that is absent; when all are found, it
 * passes seven of them with the root into the constructor. Callers then reach the views through
 * the public final fields, and getRoot returns the same ConstraintLayout that was given to the
 * constructor.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a re-inflated layout needs a new binding.
 */
public final class ActivityReferralCodeOnboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnShareCode;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final Button referralCodeButton;

  @NonNull
  public final TextView referralCodeTextView;

  @NonNull
  public final TextView titleToolbarTextView;

  @NonNull
  public final TextView tvCopy;

  /**
   * Arguments are positional and must follow the field order. bind passes its locals in that
   * order, so adding a field means editing both this parameter list and the return statement in
   * bind.
   */
  public ActivityReferralCodeOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull Button btnShareCode,
      @NonNull ImageView headsetImageView, @NonNull Button referralCodeButton,
      @NonNull TextView referralCodeTextView, @NonNull TextView titleToolbarTextView,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btnShareCode = btnShareCode;
    this.headsetImageView = headsetImageView;
    this.referralCodeButton = referralCodeButton;
    this.referralCodeTextView = referralCodeTextView;
    this.titleToolbarTextView = titleToolbarTextView;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralCodeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit
    // parent without attaching the view; attaching happens below through addView, and only if
    // asked. With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_referral_code_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCodeOnboardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below;
    // the block can't finish normally because it ends in a return.
    missingId: {
      // Ten of the views looked up here, this one included, are never stored. They are checked
      // only so that a layout lacking them fails at bind time instead of later.
      id = R.id.actionBarConstraintLayout;
      ConstraintLayout actionBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      Button btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.headsetImageView;
      ImageView headsetImageView = ViewBindings.findChildViewById(rootView, id);
      if (headsetImageView == null) {
        break missingId;
      }

      id = R.id.ivReferCode;
      ImageView ivReferCode = ViewBindings.findChildViewById(rootView, id);
      if (ivReferCode == null) {
        break missingId;
      }

      id = R.id.layoutReferralCode;
      ConstraintLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCode == null) {
        break missingId;
      }

      id = R.id.referralCodeButton;
      Button referralCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeButton == null) {
        break missingId;
      }

      id = R.id.referralCodeTextView;
      TextView referralCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeTextView == null) {
        break missingId;
      }

      id = R.id.titleToolbarTextView;
      TextView titleToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarTextView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvEnterReferCodeDescriptionOne;
      TextView tvEnterReferCodeDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterReferCodeDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tvEnterReferCodeDescriptionThree;
      TextView tvEnterReferCodeDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterReferCodeDescriptionThree == null) {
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

      id = R.id.yourReferralTv;
      TextView yourReferralTv = ViewBindings.findChildViewById(rootView, id);
      if (yourReferralTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed. A root of another
      // type therefore throws ClassCastException here, not the missing-view exception.
      return new ActivityReferralCodeOnboardBinding((ConstraintLayout) rootView, backImageView,
          btnShareCode, headsetImageView, referralCodeButton, referralCodeTextView,
          titleToolbarTextView, tvCopy);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvCopy gives
    // a message ending in id/tvCopy. The exception type is NullPointerException even though
    // nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
