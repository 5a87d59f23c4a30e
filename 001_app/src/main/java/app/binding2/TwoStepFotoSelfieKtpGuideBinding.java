/*
 * Connects the fragment_two_step_foto_selfie_ktp_guide layout to its one exposed view,
 * startButton. inflate builds that layout and passes the root to bind. bind requires seven child
 * views but keeps only startButton, along with the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class TwoStepFotoSelfieKtpGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  public TwoStepFotoSelfieKtpGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton startButton) {
    this.rootView = rootView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoStepFotoSelfieKtpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name begins with fragment_ while the class name does not. The root is attached
    // through addView only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_two_step_foto_selfie_ktp_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoStepFotoSelfieKtpGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // examplePhoto is looked up as a TextView. It and the other five views before startButton
      // are only checked for presence, so a layout missing any of them fails here even though the
      // binding has no field for them.
      id = R.id.examplePhoto;
      TextView examplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (examplePhoto == null) {
        break missingId;
      }

      id = R.id.instructionFourTextView;
      TextView instructionFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionFourTextView == null) {
        break missingId;
      }

      id = R.id.instructionOneTextView;
      TextView instructionOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionOneTextView == null) {
        break missingId;
      }

      id = R.id.instructionThreeTextView;
      TextView instructionThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionThreeTextView == null) {
        break missingId;
      }

      id = R.id.instructionTwoTextView;
      TextView instructionTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTwoTextView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // startButton is looked up last, so if both it and an earlier view are absent, the message
      // names the earlier one.
      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TwoStepFotoSelfieKtpGuideBinding((ConstraintLayout) rootView, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
