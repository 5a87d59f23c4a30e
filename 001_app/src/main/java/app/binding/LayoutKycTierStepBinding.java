/*
 * Binds the layout_kyc_tier_step layout, which ActivitySubmitKycTierBinding binds from its
 * includeSteps include. bind looks up five required text and progress views in order and stores
 * every one of them. It exposes the root under two fields, rootView and layout, which hold the
 * same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>layout_kyc_tier_step.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class LayoutKycTierStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView businessDataTextView;

  /**
   * Same object as rootView; bind passes the one cast value for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView firstStepTextView;

  @NonNull
  public final TextView personalDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondStepTextView;

  public LayoutKycTierStepBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView businessDataTextView, @NonNull final ConstraintLayout layout,
      @NonNull final TextView firstStepTextView, @NonNull final TextView personalDataTextView,
      @NonNull final ProgressBar progressBar, @NonNull final TextView secondStepTextView) {
    this.rootView = rootView;
    this.businessDataTextView = businessDataTextView;
    this.layout = layout;
    this.firstStepTextView = firstStepTextView;
    this.personalDataTextView = personalDataTextView;
    this.progressBar = progressBar;
    this.secondStepTextView = secondStepTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycTierStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_kyc_tier_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycTierStepBinding bind(@NonNull final View rootView) {
    int missingId;
    final TextView businessDataTextView = ViewBindings.findChildViewById(rootView, R.id.businessDataTextView);
    if (businessDataTextView == null) {
      missingId = R.id.businessDataTextView;
    }
    else {
      // The cast comes after the first lookup. A root of the wrong type with businessDataTextView
      // missing yields the NullPointerException for that ID, while a wrong root with that view
      // present throws ClassCastException here.
      final ConstraintLayout layout = (ConstraintLayout) rootView;
      final TextView firstStepTextView = ViewBindings.findChildViewById(rootView, R.id.firstStepTextView);
      if (firstStepTextView == null) {
        missingId = R.id.firstStepTextView;
      }
      else {
        final TextView personalDataTextView = ViewBindings.findChildViewById(rootView, R.id.personalDataTextView);
        if (personalDataTextView == null) {
          missingId = R.id.personalDataTextView;
        }
        else {
          final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
          if (progressBar == null) {
            missingId = R.id.progressBar;
          }
          else {
            final TextView secondStepTextView = ViewBindings.findChildViewById(rootView, R.id.secondStepTextView);
            if (secondStepTextView == null) {
              missingId = R.id.secondStepTextView;
            }
            else {
              // layout fills both the first and third parameters, so the two fields alias one
              // view.
              return new LayoutKycTierStepBinding(layout, businessDataTextView, layout, firstStepTextView, personalDataTextView, progressBar, secondStepTextView);
            }
          }
        }
      }
    }
    // Example: if firstStepTextView and secondStepTextView are both absent, the message names
    // firstStepTextView.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
