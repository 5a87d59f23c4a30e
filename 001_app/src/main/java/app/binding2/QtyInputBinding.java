/*
 * Binds a quantity input control: an EditText for the unit count, minus, plus and delete images,
 * and a text view, under a ConstraintLayout root. The root is exposed twice, as rootView and as
 * containerLayout. Other bindings in this package embed it by calling bind on a sub-view they have
 * already found. Any missing child makes bind throw a NullPointerException that names that child's
 * ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

// layout layout_qty_input

public final class QtyInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the single view passed in.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Bound from the ID et_unit_count_item, so the field name and the ID differ.
   */
  @NonNull
  public final EditText etUnitCount;

  @NonNull
  public final ImageView ivButtonMinus;

  @NonNull
  public final ImageView ivButtonPlus;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Bound from the ID tvUbah; it is required, like every other child here.
   */
  @NonNull
  public final TextView tvUbah;

  public QtyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull EditText etUnitCount,
      @NonNull ImageView ivButtonMinus, @NonNull ImageView ivButtonPlus,
      @NonNull ImageView ivDelete, @NonNull TextView tvUbah) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.etUnitCount = etUnitCount;
    this.ivButtonMinus = ivButtonMinus;
    this.ivButtonPlus = ivButtonPlus;
    this.ivDelete = ivDelete;
    this.tvUbah = tvUbah;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. If attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_qty_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtyInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child ID is present.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.et_unit_count_item;
      EditText etUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (etUnitCount == null) {
        break missingId;
      }

      id = R.id.iv_button_minus;
      ImageView ivButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonMinus == null) {
        break missingId;
      }

      id = R.id.iv_button_plus;
      ImageView ivButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonPlus == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The ll_item_unit_qty_input layout must exist for binding to succeed, yet no field holds
      // it.
      id = R.id.ll_item_unit_qty_input;
      ConstraintLayout llItemUnitQtyInput = ViewBindings.findChildViewById(rootView, id);
      if (llItemUnitQtyInput == null) {
        break missingId;
      }

      id = R.id.tvUbah;
      TextView tvUbah = ViewBindings.findChildViewById(rootView, id);
      if (tvUbah == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same reference already stored as
      // containerLayout.
      return new QtyInputBinding((ConstraintLayout) rootView, containerLayout, etUnitCount,
          ivButtonMinus, ivButtonPlus, ivDelete, tvUbah);
    }
    // id names the first lookup that returned null. For example, if only iv_delete is missing, the
    // message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
