/*
 * Binds an order-placed confirmation layout and keeps its title and subtitle text views as fields.
 * bind also requires a check image and a Lottie animation view. It checks all four IDs in a fixed
 * order and throws a NullPointerException that names the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teltatix.app.R;

// layout layout_success_submit_order

public final class SuccessSubmitOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Subtitle text; it is passed to the constructor before the title, matching the order of the
   * lookups.
   */
  @NonNull
  public final TextView orderPlacedSubTitleTextView;

  @NonNull
  public final TextView orderPlacedTitleTextView;

  public SuccessSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderPlacedSubTitleTextView, @NonNull TextView orderPlacedTitleTextView) {
    this.rootView = rootView;
    this.orderPlacedSubTitleTextView = orderPlacedSubTitleTextView;
    this.orderPlacedTitleTextView = orderPlacedTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_success_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image and the animation view below must exist for binding to succeed, but the
      // constructor receives neither of them.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.orderPlacedSubTitleTextView;
      TextView orderPlacedSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.orderPlacedTitleTextView;
      TextView orderPlacedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedTitleTextView == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new SuccessSubmitOrderBinding((ConstraintLayout) rootView,
          orderPlacedSubTitleTextView, orderPlacedTitleTextView);
    }
    // id holds the ID that failed. For example, if lottieAnimationView is missing, the message
    // names it and the title lookups are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
