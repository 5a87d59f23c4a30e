/*
 * Wraps a card-style order item row: a MaterialCardView root, an add button, an edit control, an
 * image, title, quantity and price text, and a nested placeholder binding. inflate creates the
 * view without attaching it, adds it to the parent only on request, and then calls bind. bind
 * resolves each child by ID in a fixed order and stops at the first one that is missing, throwing
 * a NullPointerException that carries that ID's resource name. The placeholder container is found
 * first and then passed to its own binding type's bind, and that result is stored as a field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.card.MaterialCardView;

// layout row_item_merchant_order_items

public final class MerchantOrderItemRowBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button addButton;

  /**
   * Despite the name, this is a ConstraintLayout, so click handling attaches to a layout rather
   * than to a Button widget.
   */
  @NonNull
  public final ConstraintLayout editButton;

  @NonNull
  public final ImageView ivSku;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Nested binding built from the view with ID parentPlaceHolderLayout, not from this card's root.
   */
  @NonNull
  public final RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolder;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  @NonNull
  public final TextView tvSkuTitle;

  public MerchantOrderItemRowBinding(@NonNull MaterialCardView rootView,
      @NonNull Button addButton, @NonNull ConstraintLayout editButton, @NonNull ImageView ivSku,
      @NonNull ConstraintLayout parentLayout,
      @NonNull RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolder,
      @NonNull TextView tvQuantity, @NonNull AppCompatTextView tvSkuPrice,
      @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editButton = editButton;
    this.ivSku = ivSku;
    this.parentLayout = parentLayout;
    this.parentPlaceHolder = parentPlaceHolder;
    this.tvQuantity = tvQuantity;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantOrderItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_merchant_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantOrderItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ConstraintLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_sku;
      ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The placeholder container must be present before it can be wrapped. Its nested binding is
      // built before tv_quantity and the later IDs are checked, so a failure inside it is raised
      // ahead of those checks.
      id = R.id.parentPlaceHolderLayout;
      View parentPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentPlaceHolderLayout == null) {
        break missingId;
      }
      RowItemMerchantOrderItemsPlaceholderBinding binding_parentPlaceHolder = RowItemMerchantOrderItemsPlaceholderBinding.bind(parentPlaceHolderLayout);

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      AppCompatTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // The image divider must be present for bind to succeed, although the constructor takes no
      // reference to it.
      id = R.id.v_image_divider;
      View vImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (vImageDivider == null) {
        break missingId;
      }

      // Assumes the bound root is a MaterialCardView; a different root type throws
      // ClassCastException.
      return new MerchantOrderItemRowBinding((MaterialCardView) rootView, addButton, editButton,
          ivSku, parentLayout, binding_parentPlaceHolder, tvQuantity, tvSkuPrice, tvSkuTitle);
    }
    // For example, if tv_sku_price is absent, id was set to it just before that lookup, so the
    // message names tv_sku_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
