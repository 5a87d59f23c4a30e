/*
 * Connects one cart item row layout to typed views, including a nested binding for an embedded
 * placeholder. inflate builds R.layout.item_cart_v3 and passes the root to bind. bind looks up
 * eighteen child views by id in a fixed order and stops at the first missing one. For
 * parentPlaceHolderLayout it wraps the found view with
 * RowItemMerchantOrderItemsPlaceholderBinding.bind before going on. Fifteen results, the nested
 * binding among them, go to the constructor with the root; three containers are required but not
 * kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class ItemCartV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatTextView discountAmountTextView;

  @NonNull
  public final AppCompatTextView discountPriceTextView;

  /**
   * Held as a ConstraintLayout, not a button, so any click handling must be set on the layout
   * itself.
   */
  @NonNull
  public final ConstraintLayout inCartButton;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final ConstraintLayout llTagLine;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing the
   * group's visibility changes all of those views together.
   */
  @NonNull
  public final Group parentGroup;

  /**
   * Unlike the other fields, this is a binding object, not a view. bind builds it from the view
   * under the id parentPlaceHolderLayout, and that view itself is not stored here.
   */
  @NonNull
  public final RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolderLayout;

  @NonNull
  public final AppCompatTextView promoTagLineTextView;

  @NonNull
  public final AppCompatTextView quantityTextView;

  @NonNull
  public final AppCompatImageView skuImageView;

  @NonNull
  public final AppCompatTextView skuPriceTextView;

  @NonNull
  public final AppCompatTextView skuTitleTextView;

  @NonNull
  public final AppCompatTextView stockNotAvailableTextView;

  @NonNull
  public final AppCompatTextView stockTextView;

  /**
   * Takes sixteen positional parameters: the root, then the fifteen kept members in field order.
   * Many neighbours share the type AppCompatTextView, so a swap in bind's return would compile and
   * quietly bind the wrong text view.
   */
  public ItemCartV3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton addButton,
      @NonNull AppCompatTextView discountAmountTextView,
      @NonNull AppCompatTextView discountPriceTextView,
      @NonNull ConstraintLayout inCartButton, @NonNull ConstraintLayout llDiscount,
      @NonNull ConstraintLayout llTagLine, @NonNull Group parentGroup,
      @NonNull RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolderLayout,
      @NonNull AppCompatTextView promoTagLineTextView,
      @NonNull AppCompatTextView quantityTextView, @NonNull AppCompatImageView skuImageView,
      @NonNull AppCompatTextView skuPriceTextView, @NonNull AppCompatTextView skuTitleTextView,
      @NonNull AppCompatTextView stockNotAvailableTextView,
      @NonNull AppCompatTextView stockTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.discountAmountTextView = discountAmountTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.inCartButton = inCartButton;
    this.llDiscount = llDiscount;
    this.llTagLine = llTagLine;
    this.parentGroup = parentGroup;
    this.parentPlaceHolderLayout = parentPlaceHolderLayout;
    this.promoTagLineTextView = promoTagLineTextView;
    this.quantityTextView = quantityTextView;
    this.skuImageView = skuImageView;
    this.skuPriceTextView = skuPriceTextView;
    this.skuTitleTextView = skuTitleTextView;
    this.stockNotAvailableTextView = stockNotAvailableTextView;
    this.stockTextView = stockTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view gets layout params from parent but is attached only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartV3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Local names follow the layout ids, so discount_amount_tv becomes discountAmountTv, while
      // the fields use longer names such as discountAmountTextView. The constructor call maps one
      // to the other by position.
      id = R.id.add_button;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.discount_amount_tv;
      AppCompatTextView discountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      AppCompatTextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.in_cart_button;
      ConstraintLayout inCartButton = ViewBindings.findChildViewById(rootView, id);
      if (inCartButton == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // ll_item, ll_quantity and ll_sku_detail are only checked for presence and then dropped.
      // bind still requires them, but the binding does not expose them.
      id = R.id.ll_item;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayoutCompat llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.ll_sku_detail;
      ConstraintLayout llSkuDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSkuDetail == null) {
        break missingId;
      }

      id = R.id.ll_tag_line;
      ConstraintLayout llTagLine = ViewBindings.findChildViewById(rootView, id);
      if (llTagLine == null) {
        break missingId;
      }

      id = R.id.parentGroup;
      Group parentGroup = ViewBindings.findChildViewById(rootView, id);
      if (parentGroup == null) {
        break missingId;
      }

      id = R.id.parentPlaceHolderLayout;
      View parentPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentPlaceHolderLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the remaining
      // lookups, and the throw below discards it if a later view is missing. Any exception from
      // this nested bind propagates from here and does not go through the missing-view path below.
      RowItemMerchantOrderItemsPlaceholderBinding binding_parentPlaceHolderLayout = RowItemMerchantOrderItemsPlaceholderBinding.bind(parentPlaceHolderLayout);

      id = R.id.promo_tag_line_tv;
      AppCompatTextView promoTagLineTv = ViewBindings.findChildViewById(rootView, id);
      if (promoTagLineTv == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      AppCompatTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.sku_iv;
      AppCompatImageView skuIv = ViewBindings.findChildViewById(rootView, id);
      if (skuIv == null) {
        break missingId;
      }

      id = R.id.sku_price_tv;
      AppCompatTextView skuPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceTv == null) {
        break missingId;
      }

      id = R.id.sku_title_tv;
      AppCompatTextView skuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleTv == null) {
        break missingId;
      }

      id = R.id.stock_not_available_tv;
      AppCompatTextView stockNotAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNotAvailableTv == null) {
        break missingId;
      }

      id = R.id.stock_tv;
      AppCompatTextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen lookups pass. A root of another type gives
      // ClassCastException, not the missing-view message.
      return new ItemCartV3Binding((ConstraintLayout) rootView, addButton, discountAmountTv,
          discountPriceTv, inCartButton, llDiscount, llTagLine, parentGroup,
          binding_parentPlaceHolderLayout, promoTagLineTv, quantityTv, skuIv, skuPriceTv, skuTitleTv,
          stockNotAvailableTv, stockTv);
    }
    // The message ends in id/ plus the layout id, for example id/stock_tv when only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
