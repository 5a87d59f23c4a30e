/*
 * Binds the activity_submit_pos_tempo_order_result layout. bind verifies that ten required
 * children exist, in a fixed order, but keeps typed references to only five of them plus the root.
 * The footer and failed-state blocks are included layouts whose bindings are built just to run
 * their own checks and are then dropped. The success block's binding is kept in successLayout.
 * inflate creates the tree and delegates to bind, and any missing ID ends in a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>activity_submit_pos_tempo_order_result.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class ActivitySubmitPosTempoOrderResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shoppingDateTextView;

  /**
   * Nested binding for the included success block; its text views are reached through it rather
   * than directly on this class.
   */
  @NonNull
  public final LayoutSuccessSubmitPosTempoOrderBinding successLayout;

  @NonNull
  public final TextView supplierNameTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final AppCompatButton viewOrderButton;

  public ActivitySubmitPosTempoOrderResultBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView shoppingDateTextView,
      @NonNull final LayoutSuccessSubmitPosTempoOrderBinding successLayout,
      @NonNull final TextView supplierNameTextView, @NonNull final ViewFlipper viewFlipper,
      @NonNull final AppCompatButton viewOrderButton) {
    this.rootView = rootView;
    this.shoppingDateTextView = shoppingDateTextView;
    this.successLayout = successLayout;
    this.supplierNameTextView = supplierNameTextView;
    this.viewFlipper = viewFlipper;
    this.viewOrderButton = viewOrderButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitPosTempoOrderResultBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Same detach-then-add pattern as the other bindings: parent only supplies layout params
    // during inflation, and bind always gets the inflated root.
    final View root = inflater.inflate(R.layout.activity_submit_pos_tempo_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitPosTempoOrderResultBinding bind(@NonNull final View rootView) {
    // Holds the first absent ID; once one check fails, every later check is skipped.
    int missingId;
    // The footer include is checked first, so a view missing inside the footer is reported even if
    // later top-level views are also missing.
    final View rootView2 = ViewBindings.findChildViewById(rootView, R.id.teltatixCompnayFooterInclude);
    if (rootView2 == null) {
      missingId = R.id.teltatixCompnayFooterInclude;
    }
    else {
      // Included layouts are bound only to check their required views.
      CompanyFooterLayoutBinding.bind(rootView2);
      final View failedLayout = ViewBindings.findChildViewById(rootView, R.id.failedLayout);
      if (failedLayout == null) {
        missingId = R.id.failedLayout;
      }
      else {
        // As with the footer, this binding is discarded. A view missing inside the failed layout
        // throws before shadowView is checked.
        LayoutFailedSubmitPosTempoOrderBinding.bind(failedLayout);
        // shadowView, and later the two title text views, must be present but are not stored; code
        // that needs them has to find them from getRoot().
        if (ViewBindings.findChildViewById(rootView, R.id.shadowView) == null) {
          missingId = R.id.shadowView;
        }
        else {
          final TextView shoppingDateTextView = ViewBindings.findChildViewById(rootView, R.id.shoppingDateTextView);
          if (shoppingDateTextView == null) {
            missingId = R.id.shoppingDateTextView;
          }
          else {
            if (ViewBindings.findChildViewById(rootView, R.id.shoppingDateTitleTextView) == null) {
              missingId = R.id.shoppingDateTitleTextView;
            }
            else {
              final View successLayout = ViewBindings.findChildViewById(rootView, R.id.successLayout);
              if (successLayout == null) {
                missingId = R.id.successLayout;
              }
              else {
                // Unlike the other includes, this binding is kept. The suffix 2 separates it from
                // the raw View of the same name.
                final LayoutSuccessSubmitPosTempoOrderBinding successLayout2 = LayoutSuccessSubmitPosTempoOrderBinding.bind(successLayout);
                final TextView supplierNameTextView = ViewBindings.findChildViewById(rootView, R.id.supplierNameTextView);
                if (supplierNameTextView == null) {
                  missingId = R.id.supplierNameTextView;
                }
                else {
                  if (ViewBindings.findChildViewById(rootView, R.id.supplierTitleTextView) == null) {
                    missingId = R.id.supplierTitleTextView;
                  }
                  else {
                    final ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
                    if (viewFlipper == null) {
                      missingId = R.id.viewFlipper;
                    }
                    else {
                      final AppCompatButton viewOrderButton = ViewBindings.findChildViewById(rootView, R.id.viewOrderButton);
                      if (viewOrderButton == null) {
                        missingId = R.id.viewOrderButton;
                      }
                      else {
                        // The cast requires a ConstraintLayout root; any other root type throws
                        // ClassCastException only after every ID check has passed.
                        return new ActivitySubmitPosTempoOrderResultBinding((ConstraintLayout) rootView, shoppingDateTextView, successLayout2, supplierNameTextView, viewFlipper, viewOrderButton);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if supplierTitleTextView and viewFlipper are both absent, only
    // supplierTitleTextView is named, because it is checked first.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
