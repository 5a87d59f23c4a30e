/*
 * Binds the failed-order layout and exposes only its ConstraintLayout root. bind still requires a
 * check image and two text views inside the root. It stops at the first absent one and throws with
 * its resource name, so a returned binding means those children exist.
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

import com.teltatix.app.R;

public final class FailedSubmitOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FailedSubmitOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_failed_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedSubmitOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      // The three children found above are dropped here; only the root is kept.
      return new FailedSubmitOrderBinding((ConstraintLayout) rootView);
    }
    // If iv_check is missing, the message names iv_check and the two text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
