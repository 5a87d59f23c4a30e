/*
 * Binds dialog_data_verification_bridabex to typed fields for its root, its header include and its
 * start button. bind walks eleven ids in a fixed order and binds the header include through
 * DialogHeaderBinding as soon as it is found. It returns a new instance only when every id
 * resolves; otherwise it throws with the name of the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * Binding for dialog_data_verification_bridabex. Only the root, the header and the start button
 * are exposed. The images, texts, shadowView and viewOne are still required by bind.
 */
public final class DataVerificationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DialogHeaderBinding header;

  @NonNull
  public final AppCompatButton startButton;

  public DataVerificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogHeaderBinding header, @NonNull AppCompatButton startButton) {
    this.rootView = rootView;
    this.header = header;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_data_verification_bridabex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataVerificationDialogBinding bind(@NonNull View rootView) {
    // id always tracks the lookup in progress, so the message built after a break names the right
    // view.
    int id;
    // This block is the break target for each failed lookup. For example, if startButton is
    // absent, id equals R.id.startButton when control leaves the block, and
    // submissionMessageTextView and viewOne are never searched.
    missingId: {
      id = R.id.businessDataImageView;
      ImageView businessDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataImageView == null) {
        break missingId;
      }

      id = R.id.businessDataMessageTextView;
      TextView businessDataMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataMessageTextView == null) {
        break missingId;
      }

      id = R.id.businessDataTextView;
      TextView businessDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTextView == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The header children are checked here, ahead of kycDocImageView. A header child that is
      // missing throws from DialogHeaderBinding.bind, not from this labelled block.
      DialogHeaderBinding binding_header = DialogHeaderBinding.bind(headerInclude);

      id = R.id.kycDocImageView;
      ImageView kycDocImageView = ViewBindings.findChildViewById(rootView, id);
      if (kycDocImageView == null) {
        break missingId;
      }

      id = R.id.personalDataMessageTextView;
      TextView personalDataMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalDataMessageTextView == null) {
        break missingId;
      }

      id = R.id.personalDataTextView;
      TextView personalDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTextView == null) {
        break missingId;
      }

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

      id = R.id.submissionMessageTextView;
      TextView submissionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionMessageTextView == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The header binding and the start button are
      // passed in constructor order.
      return new DataVerificationDialogBinding((ConstraintLayout) rootView, binding_header,
          startButton);
    }
    // getResourceName expands the failing id into its full resource name, and the exception
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
