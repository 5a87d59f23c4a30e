/*
 * Binds the layout_success_submit_pos_tempo_order layout, which
 * ActivitySubmitPosTempoOrderResultBinding binds and keeps from its successLayout include. bind
 * requires iv_check, lottieAnimationView and the two order-placed text views, in that order, but
 * stores only the two text views with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>layout_success_submit_pos_tempo_order.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class LayoutSuccessSubmitPosTempoOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView orderPlacedSubTitleTextView;

  @NonNull
  public final TextView orderPlacedTitleTextView;

  public LayoutSuccessSubmitPosTempoOrderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView orderPlacedSubTitleTextView,
      @NonNull final TextView orderPlacedTitleTextView) {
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
  public static LayoutSuccessSubmitPosTempoOrderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached so that bind receives this layout's own root; parent only supplies layout
    // params and must be non-null if attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_success_submit_pos_tempo_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessSubmitPosTempoOrderBinding bind(@NonNull final View rootView) {
    int missingId;
    // The check image and the animation view are validated but get no field; callers that need
    // them use getRoot().
    if (ViewBindings.findChildViewById(rootView, R.id.iv_check) == null) {
      missingId = R.id.iv_check;
    }
    else {
      if (ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView) == null) {
        missingId = R.id.lottieAnimationView;
      }
      else {
        final TextView orderPlacedSubTitleTextView = ViewBindings.findChildViewById(rootView, R.id.orderPlacedSubTitleTextView);
        if (orderPlacedSubTitleTextView == null) {
          missingId = R.id.orderPlacedSubTitleTextView;
        }
        else {
          final TextView orderPlacedTitleTextView = ViewBindings.findChildViewById(rootView, R.id.orderPlacedTitleTextView);
          if (orderPlacedTitleTextView == null) {
            missingId = R.id.orderPlacedTitleTextView;
          }
          else {
            // The cast runs only after all four lookups pass, so a missing ID is reported ahead of
            // a wrong root type.
            return new LayoutSuccessSubmitPosTempoOrderBinding((ConstraintLayout) rootView, orderPlacedSubTitleTextView, orderPlacedTitleTextView);
          }
        }
      }
    }
    // Example: a layout missing only orderPlacedTitleTextView passes the first three checks and is
    // reported under that name.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
