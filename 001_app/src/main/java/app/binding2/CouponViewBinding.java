/*
 * Binds the coupon_view layout to typed fields: a radio button, a custom CouponView, amount texts
 * and a detail link. inflate creates the tree and delegates to bind. bind checks six required
 * children in order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it passes five of them, plus the root, to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.custom.CouponView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CouponViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDescriptionTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final RadioButton couponRadioButton;

  /**
   * Resolved by id like any other child. findChildViewById is generic and its result is cast to
   * this declared type, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView detailLinkTextView;

  public CouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDescriptionTextView, @NonNull TextView amountTextView,
      @NonNull RadioButton couponRadioButton, @NonNull CouponView couponView,
      @NonNull TextView detailLinkTextView) {
    this.rootView = rootView;
    this.amountDescriptionTextView = amountDescriptionTextView;
    this.amountTextView = amountTextView;
    this.couponRadioButton = couponRadioButton;
    this.couponView = couponView;
    this.detailLinkTextView = detailLinkTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params. Callers that pass
    // attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the last id tried, which is how the message after the block names the
    // missing view.
    missingId: {
      id = R.id.amountDescriptionTextView;
      TextView amountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // couponImageView must be present for binding to succeed, but no field keeps it.
      id = R.id.couponImageView;
      ImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.couponRadioButton;
      RadioButton couponRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (couponRadioButton == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.detailLinkTextView;
      TextView detailLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailLinkTextView == null) {
        break missingId;
      }

      // The root cast is reached only when all six lookups succeed; a root of any other class
      // fails here with ClassCastException.
      return new CouponViewBinding((ConstraintLayout) rootView, amountDescriptionTextView,
          amountTextView, couponRadioButton, couponView, detailLinkTextView);
    }
    // Only reached through a break, so the id is always one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
