/*
 * Binds a confirmation popup whose root is a MaterialCardView and exposes cancel and confirm
 * buttons plus title and message text views. inflate creates the layout and defers to bind. bind
 * resolves the four children in order and returns a binding holding all of them, or throws naming
 * the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PopupConfirmationBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Stores the views as given without checks; going through bind is what guarantees they were
   * found.
   */
  public PopupConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the card itself, which bind casts to
    // MaterialCardView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_popup_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The locals map to fields as follows: btn_cancel to cancelButton, btn_confirm to
      // confirmButton, tv_message to messageText, and tv_title to titleText.
      return new PopupConfirmationBinding((MaterialCardView) rootView, btnCancel, btnConfirm,
          tvMessage, tvTitle);
    }
    // When btn_confirm is absent, id still holds R.id.btn_confirm, so the exception text reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
