/*
 * Holds typed references to a list row's ConstraintLayout root and three text views for name,
 * price and unit. inflate always ends in bind, which looks up each required child by ID in a fixed
 * order and throws on the first one that is absent, so a returned instance never has a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

// layout row_catan_order_items

public final class CatanOrderItemsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrderItemName;

  @NonNull
  public final AppCompatTextView tvOrderItemPrice;

  @NonNull
  public final AppCompatTextView tvOrderItemUnit;

  public CatanOrderItemsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOrderItemName, @NonNull AppCompatTextView tvOrderItemPrice,
      @NonNull AppCompatTextView tvOrderItemUnit) {
    this.rootView = rootView;
    this.tvOrderItemName = tvOrderItemName;
    this.tvOrderItemPrice = tvOrderItemPrice;
    this.tvOrderItemUnit = tvOrderItemUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatanOrderItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // the parent without adding the view to it; attaching happens separately below.
    View root = inflater.inflate(R.layout.row_catan_order_items, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatanOrderItemsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path; success returns from
    // inside the block.
    missingId: {
      id = R.id.tv_order_item_name;
      AppCompatTextView tvOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemName == null) {
        break missingId;
      }

      id = R.id.tv_order_item_price;
      AppCompatTextView tvOrderItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_item_unit;
      AppCompatTextView tvOrderItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemUnit == null) {
        break missingId;
      }

      // The promo text view must exist for binding to succeed, even though the constructor gets no
      // reference to it.
      id = R.id.tv_promo_order;
      AppCompatTextView tvPromoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoOrder == null) {
        break missingId;
      }

      // Assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CatanOrderItemsRowBinding((ConstraintLayout) rootView, tvOrderItemName,
          tvOrderItemPrice, tvOrderItemUnit);
    }
    // id still holds the ID whose lookup returned null. For example, if the name view is found but
    // the price view is not, the message names tv_order_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
