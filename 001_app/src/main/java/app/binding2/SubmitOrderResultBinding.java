/*
 * Binds the activity_submit_order_result screen: a ViewFlipper, success and failure sections that
 * are included layouts, supplier and date texts, and a view-order button. inflate builds the tree
 * and calls bind. bind checks nine children in order and throws a NullPointerException naming the
 * first one that is absent. The success section is kept as a nested SuccessSubmitOrderBinding. The
 * failure section is bound but not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SubmitOrderResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shoppingDateTextView;

  /**
   * A nested binding over the included success section; its child views are reached through this
   * object.
   */
  @NonNull
  public final SuccessSubmitOrderBinding successLayout;

  @NonNull
  public final TextView supplierNameTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final AppCompatButton viewOrderButton;

  public SubmitOrderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shoppingDateTextView, @NonNull SuccessSubmitOrderBinding successLayout,
      @NonNull TextView supplierNameTextView, @NonNull ViewFlipper viewFlipper,
      @NonNull AppCompatButton viewOrderButton) {
    this.rootView = rootView;
    this.shoppingDateTextView = shoppingDateTextView;
    this.successLayout = successLayout;
    this.supplierNameTextView = supplierNameTextView;
    this.viewFlipper = viewFlipper;
    this.viewOrderButton = viewOrderButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitOrderResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The failure section must exist and is wrapped in FailedSubmitOrderBinding. That binding's
      // bind runs here, but the result is discarded.
      id = R.id.failedLayout;
      View failedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (failedLayoutView == null) {
        break missingId;
      }
      FailedSubmitOrderBinding failedLayout = FailedSubmitOrderBinding.bind(failedLayoutView);

      // shadowView and the two title texts below are checked for presence only; no field exposes
      // them.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.shoppingDateTextView;
      TextView shoppingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingDateTextView == null) {
        break missingId;
      }

      id = R.id.shoppingDateTitleTextView;
      TextView shoppingDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutView == null) {
        break missingId;
      }
      // Built only after successLayout has been found, so the nested bind always receives a real
      // view.
      SuccessSubmitOrderBinding successLayout = SuccessSubmitOrderBinding.bind(successLayoutView);

      id = R.id.supplierNameTextView;
      TextView supplierNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameTextView == null) {
        break missingId;
      }

      id = R.id.supplierTitleTextView;
      TextView supplierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierTitleTextView == null) {
        break missingId;
      }

      // The flipper is typed as ViewFlipper, so a different class under this id throws
      // ClassCastException at this assignment.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewOrderButton;
      AppCompatButton viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new SubmitOrderResultBinding((ConstraintLayout) rootView, shoppingDateTextView,
          successLayout, supplierNameTextView, viewFlipper, viewOrderButton);
    }
    // id is whichever lookup last returned null. For example, if failedLayout is present but
    // shadowView is absent, the message names shadowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
