/*
 * Binds fragment_two_step_foto_ktp_guide and keeps only the start button besides the root. inflate
 * builds the tree unattached, optionally attaches it, and calls bind. bind requires six child
 * views in id order and throws, naming the first that is missing.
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

/**
 * A view binding for fragment_two_step_foto_ktp_guide.xml.
 */
public final class FragmentTwoStepFotoKtpGuideBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a different top element fails with
   * ClassCastException after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  public FragmentTwoStepFotoKtpGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton startButton) {
    this.rootView = rootView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoStepFotoKtpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it
    // without a check.
    View root = inflater.inflate(R.layout.fragment_two_step_foto_ktp_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoStepFotoKtpGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ids, so instructionThreeTextView is checked before
    // instructionTwoTextView. With both missing, the error names instructionThreeTextView.
    missingId: {
      id = R.id.examplePhoto;
      TextView examplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (examplePhoto == null) {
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

      // shadowView is fetched as a plain View, so a view of any class under this id satisfies the
      // check.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Only the root and startButton reach the constructor. The five other views found above are
      // presence checks only.
      return new FragmentTwoStepFotoKtpGuideBinding((ConstraintLayout) rootView, startButton);
    }
    // The error path, reached only through a break. The resource name of the failing id becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
