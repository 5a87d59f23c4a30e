/*
 * Connects the bottom-sheet header layout to typed views. inflate builds
 * R.layout.header_bottom_sheet and delegates to bind. bind requires seven child views by id but
 * keeps only the close image, the horizontal progress bar and the title text, along with the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class HeaderBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView titleTextView;

  public HeaderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the view is attached only through addView when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.header_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // bottomSheetHandleView, dividerView, error_message_tv and progressBar are checked and then
      // discarded. Removing any of them from the layout makes bind throw, even though no field
      // refers to them.
      id = R.id.bottomSheetHandleView;
      View bottomSheetHandleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandleView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.error_message_tv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // This progressBar is a separate view from horizontalProgressBar above. Only
      // horizontalProgressBar is stored, so the binding gives no handle to this one.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new HeaderBottomSheetBinding((ConstraintLayout) rootView, closeImageView,
          horizontalProgressBar, titleTextView);
    }
    // The message names the first missing id in lookup order. For example, if error_message_tv is
    // absent but the three views before it exist, the message ends in id/error_message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
