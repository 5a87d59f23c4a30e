/*
 * Binds a coupon row made of a checkbox, two amount text views, a coupon image and a CouponView
 * custom view, all under a ConstraintLayout root. inflate creates the view detached and then calls
 * bind. bind requires all five IDs, keeps four of them as fields, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.teltatix.app.custom.CouponView;

// layout return_coupon_view

public final class ReturnCouponViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDescriptionTextView;

  @NonNull
  public final TextView amountTextView;

  /**
   * The checkbox is exposed directly, so callers read and set its checked state through this
   * field.
   */
  @NonNull
  public final CheckBox couponCheckBox;

  /**
   * A custom view class from the app. findChildViewById returns a generic type, so a view with
   * this ID but a different class raises ClassCastException where it is assigned.
   */
  @NonNull
  public final CouponView couponView;

  public ReturnCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDescriptionTextView, @NonNull TextView amountTextView,
      @NonNull CheckBox couponCheckBox, @NonNull CouponView couponView) {
    this.rootView = rootView;
    this.amountDescriptionTextView = amountDescriptionTextView;
    this.amountTextView = amountTextView;
    this.couponCheckBox = couponCheckBox;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.return_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnCouponViewBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.couponCheckBox;
      CheckBox couponCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (couponCheckBox == null) {
        break missingId;
      }

      // The coupon image must be present for bind to succeed, though no field is kept for it.
      id = R.id.couponImageView;
      ImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ReturnCouponViewBinding((ConstraintLayout) rootView, amountDescriptionTextView,
          amountTextView, couponCheckBox, couponView);
    }
    // id holds the failing ID. For example, if couponCheckBox is missing, lookups stop there and
    // the message names couponCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
