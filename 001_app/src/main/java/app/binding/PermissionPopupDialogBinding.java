/*
 * Binds dialog_popup_user_data_permission, a layout with a RelativeLayout root, and exposes its
 * allow button, agree check box and close image. bind looks up seven ids in order and either
 * returns the instance or throws naming the first missing id.
 */
package app.binding;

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

public final class PermissionPopupDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final ImageView closeImage;

  public PermissionPopupDialogBinding(@NonNull RelativeLayout rootView,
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
  public static PermissionPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_user_data_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionPopupDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      // The ids use snake_case while the fields use camelCase: btn_allow becomes allowButton,
      // cb_agree becomes agreeCheckBox and iv_close becomes closeImage.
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

      // iv_permission, the two text views and view_1 are required by bind even though no field
      // holds them.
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

      // The cast requires a RelativeLayout root. Arguments follow the constructor order: allow
      // button, check box, close image.
      return new PermissionPopupDialogBinding((RelativeLayout) rootView, btnAllow, cbAgree, ivClose);
    }
    // This point is reached only through a break; the full resource name of the failing id becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
