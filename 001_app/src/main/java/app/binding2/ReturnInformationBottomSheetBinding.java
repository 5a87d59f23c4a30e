/*
 * Binds a bottom sheet that shows return information. It keeps its ConstraintLayout root and a
 * nested header binding. bind finds the header container, wraps it with the header type's own
 * bind, and then requires an image and a title that are not stored as fields. The first missing ID
 * is reported in a NullPointerException.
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

// layout dialog_return_information_bottom_sheet

public final class ReturnInformationBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with ID bottomSheetHeaderLayout.
   */
  @NonNull
  public final HeaderBottomSheetBinding bottomSheetHeader;

  public ReturnInformationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBottomSheetBinding bottomSheetHeader) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnInformationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_return_information_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnInformationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header container is resolved first, and its nested binding is built before the image
      // and title checks. Any failure inside that nested bind is therefore raised before those
      // checks run.
      id = R.id.bottomSheetHeaderLayout;
      View bottomSheetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderLayout == null) {
        break missingId;
      }
      HeaderBottomSheetBinding binding_bottomSheetHeader = HeaderBottomSheetBinding.bind(bottomSheetHeaderLayout);

      // The image and the title text below are required for binding to succeed, but neither is
      // passed to the constructor.
      id = R.id.returnInfoImageView;
      ImageView returnInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoImageView == null) {
        break missingId;
      }

      id = R.id.returnInfoTitleTextView;
      TextView returnInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoTitleTextView == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other type throws ClassCastException.
      return new ReturnInformationBottomSheetBinding((ConstraintLayout) rootView,
          binding_bottomSheetHeader);
    }
    // id names the lookup that returned null. For example, a missing returnInfoTitleTextView is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
