/*
 * Holds typed references to the views of the activity_submit_kyc_tier layout. inflate builds the
 * view tree without attaching it, optionally adds it to a parent, then hands the new root to bind.
 * bind looks up each required child by ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. The steps block is an included layout wrapped in
 * its own binding, so its checks run inside this one.
 */
package app.binding;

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

/**
 * A view binding for <code>activity_submit_kyc_tier.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class ActivitySubmitKycTierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarConstraintLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final View horizontalView;

  /**
   * Wraps the included layout found under the ID includeSteps, not stepsInclude; the views inside
   * it are reached through this nested binding.
   */
  @NonNull
  public final LayoutKycTierStepBinding stepsInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleToolbarTextView;

  public ActivitySubmitKycTierBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout actionBarConstraintLayout,
      @NonNull final ImageView backImageView, @NonNull final TextView errorMessageTextView,
      @NonNull final View horizontalView, @NonNull final LayoutKycTierStepBinding stepsInclude,
      @NonNull final ProgressBar progressBar, @NonNull final TextView titleToolbarTextView) {
    this.rootView = rootView;
    this.actionBarConstraintLayout = actionBarConstraintLayout;
    this.backImageView = backImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.horizontalView = horizontalView;
    this.stepsInclude = stepsInclude;
    this.progressBar = progressBar;
    this.titleToolbarTextView = titleToolbarTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitKycTierBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and bind always
    // receives the inflated root rather than the parent. parent must be non-null when
    // attachToParent is true, because addView is called on it directly.
    final View root = inflater.inflate(R.layout.activity_submit_kyc_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitKycTierBinding bind(@NonNull final View rootView) {
    // Set to the ID of the first required view not found. Each nested else is reached only when
    // every earlier lookup succeeded, so the reported ID depends on this check order.
    int missingId;
    final ConstraintLayout actionBarConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.actionBarConstraintLayout);
    if (actionBarConstraintLayout == null) {
      missingId = R.id.actionBarConstraintLayout;
    }
    else {
      final ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
      if (backImageView == null) {
        missingId = R.id.backImageView;
      }
      else {
        final TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, R.id.errorMessageTextView);
        if (errorMessageTextView == null) {
          missingId = R.id.errorMessageTextView;
        }
        else {
          final View horizontalView = ViewBindings.findChildViewById(rootView, R.id.horizontalView);
          if (horizontalView == null) {
            missingId = R.id.horizontalView;
          }
          else {
            final View includeSteps = ViewBindings.findChildViewById(rootView, R.id.includeSteps);
            if (includeSteps == null) {
              missingId = R.id.includeSteps;
            }
            else {
              // The included layout is bound here, so a view missing inside it throws from
              // LayoutKycTierStepBinding.bind before progressBar or titleToolbarTextView are
              // checked.
              final LayoutKycTierStepBinding stepsInclude = LayoutKycTierStepBinding.bind(includeSteps);
              final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
              if (progressBar == null) {
                missingId = R.id.progressBar;
              }
              else {
                final TextView titleToolbarTextView = ViewBindings.findChildViewById(rootView, R.id.titleToolbarTextView);
                if (titleToolbarTextView == null) {
                  missingId = R.id.titleToolbarTextView;
                }
                else {
                  // The cast assumes the layout root is a ConstraintLayout; any other root type
                  // fails here with ClassCastException after all IDs were found.
                  return new ActivitySubmitKycTierBinding((ConstraintLayout) rootView, actionBarConstraintLayout, backImageView, errorMessageTextView, horizontalView, stepsInclude, progressBar, titleToolbarTextView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup. getResourceName gives the package:type/entry form, so
    // the message names the view, not just its integer ID.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
