/*
 * Binds the layout_kyc_step layout. bind requires five children in a fixed order,
 * idCardDataTextView, progressBar, radioStepOne, radioStepTwo and submissionTextView, and keeps
 * only the progress bar and the second radio button. The root appears twice, as rootView and as
 * layout, and both hold the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>layout_kyc_step.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class LayoutKycStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioStepTwo;

  public LayoutKycStepBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final ProgressBar progressBar,
      @NonNull final RadioButton radioStepTwo) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.radioStepTwo = radioStepTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_kyc_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycStepBinding bind(@NonNull final View rootView) {
    int missingId;
    // Cast up front, so a root of another type throws ClassCastException before any ID is checked.
    final ConstraintLayout layout = (ConstraintLayout) rootView;
    if (ViewBindings.findChildViewById(rootView, R.id.idCardDataTextView) == null) {
      missingId = R.id.idCardDataTextView;
    }
    else {
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        missingId = R.id.progressBar;
      }
      else {
        // The first radio button must exist but is not stored; only radioStepTwo gets a field.
        if (ViewBindings.findChildViewById(rootView, R.id.radioStepOne) == null) {
          missingId = R.id.radioStepOne;
        }
        else {
          final RadioButton radioStepTwo = ViewBindings.findChildViewById(rootView, R.id.radioStepTwo);
          if (radioStepTwo == null) {
            missingId = R.id.radioStepTwo;
          }
          else {
            if (ViewBindings.findChildViewById(rootView, R.id.submissionTextView) == null) {
              missingId = R.id.submissionTextView;
            }
            else {
              // rootView is cast again here and yields the same object as layout.
              return new LayoutKycStepBinding((ConstraintLayout) rootView, layout, progressBar, radioStepTwo);
            }
          }
        }
      }
    }
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
