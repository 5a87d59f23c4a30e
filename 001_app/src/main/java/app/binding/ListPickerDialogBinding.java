/*
 * Binds dialog_list_picker, whose root is a LinearLayout, and exposes only its title text. bind
 * requires the close image, the list and the title, in that order, and throws naming the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ListPickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public ListPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPickerDialogBinding bind(@NonNull View rootView) {
    // id records the current lookup so that the failure message names the right view.
    int id;
    missingId: {
      // buttonDialogClose and listDialogListPicker must be found for bind to succeed, but only
      // textDialogTitle reaches a field.
      id = R.id.buttonDialogClose;
      AppCompatImageView buttonDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogClose == null) {
        break missingId;
      }

      id = R.id.listDialogListPicker;
      RecyclerView listDialogListPicker = ViewBindings.findChildViewById(rootView, id);
      if (listDialogListPicker == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // The title field receives the view with id textDialogTitle. The cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new ListPickerDialogBinding((LinearLayout) rootView, textDialogTitle);
    }
    // getResourceName expands the failing id into its full resource name, and the exception
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
