/*
 * Binds the user data permission dialog, whose RelativeLayout root holds an allow button, an
 * agreement check box and a close image, all exposed as fields. bind requires seven children in a
 * fixed order and keeps three of them. It throws with the resource name of the first child it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class PopupUserDataPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final ImageView closeImage;

  public PopupUserDataPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button allowButton, @NonNull AppCompatCheckBox agreeCheckBox,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.agreeCheckBox = agreeCheckBox;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserDataPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view the RelativeLayout root that
    // bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_user_data_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserDataPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // From here on, the permission image, both text views and view_1 are only checked for
      // presence, and none of them reaches the binding.
      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_allow_to_enable;
      TextView tvAllowToEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToEnable == null) {
        break missingId;
      }

      id = R.id.tv_foreground_location_text;
      TextView tvForegroundLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvForegroundLocationText == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed, so a different
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new PopupUserDataPermissionBinding((RelativeLayout) rootView, btnAllow, cbAgree,
          ivClose);
    }
    // For example, if tv_allow_to_enable is missing, btn_allow, cb_agree, iv_close and
    // iv_permission were already found, and the message names tv_allow_to_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
