/*
 * Binds a recommended SKU item layout: its image, title, price and discount texts, quantity and
 * stock labels, an add button, an in-cart container, and a nested placeholder binding. inflate
 * produces the item and calls bind, which resolves seventeen children in a fixed order and hands
 * the placeholder view to that layout's own bind. bind returns only when every child is found;
 * otherwise it throws naming the first absent id.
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

public final class RecommendationSkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatTextView discountAmountText;

  @NonNull
  public final AppCompatTextView discountPriceText;

  /**
   * Holds a ConstraintLayout, not a button widget; it is the child with id in_cart_button.
   */
  @NonNull
  public final ConstraintLayout inCartButton;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final ConstraintLayout llTagLine;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Group parentGroup;

  /**
   * Holds a binding object for the placeholder subtree instead of a view, so callers reach the
   * placeholder's children through it.
   */
  @NonNull
  public final RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolderLayout;

  @NonNull
  public final AppCompatTextView promoTagLineText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatImageView skuImage;

  @NonNull
  public final AppCompatTextView skuPriceText;

  @NonNull
  public final AppCompatTextView skuTitleText;

  @NonNull
  public final AppCompatTextView stockNotAvailableText;

  /**
   * Assigns the fields without checking them; bind is the path that proves each view exists.
   */
  public RecommendationSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull AppCompatTextView discountAmountText,
      @NonNull AppCompatTextView discountPriceText, @NonNull ConstraintLayout inCartButton,
      @NonNull ConstraintLayout llDiscount, @NonNull ConstraintLayout llTagLine,
      @NonNull Group parentGroup,
      @NonNull RowItemMerchantOrderItemsPlaceholderBinding parentPlaceHolderLayout,
      @NonNull AppCompatTextView promoTagLineText, @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatImageView skuImage, @NonNull AppCompatTextView skuPriceText,
      @NonNull AppCompatTextView skuTitleText,
      @NonNull AppCompatTextView stockNotAvailableText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.discountAmountText = discountAmountText;
    this.discountPriceText = discountPriceText;
    this.inCartButton = inCartButton;
    this.llDiscount = llDiscount;
    this.llTagLine = llTagLine;
    this.parentGroup = parentGroup;
    this.parentPlaceHolderLayout = parentPlaceHolderLayout;
    this.promoTagLineText = promoTagLineText;
    this.quantityText = quantityText;
    this.skuImage = skuImage;
    this.skuPriceText = skuPriceText;
    this.skuTitleText = skuTitleText;
    this.stockNotAvailableText = stockNotAvailableText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view the ConstraintLayout root
    // that bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommendation_sku_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationSkuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the listed order, and the first null result breaks out to the throw, leaving
    // id set to that lookup's id.
    missingId: {
      id = R.id.add_button;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.discount_amount_tv;
      AppCompatTextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      AppCompatTextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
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

      // ll_item, ll_quantity and ll_sku_detail must be present for bind to succeed, but they are
      // not kept in fields.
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
      // Found as a plain View because it is passed on to the placeholder binding rather than
      // stored directly.
      View parentPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentPlaceHolderLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. An exception from it leaves this
      // method directly, bypassing the missing-id message below, and the later text and image
      // views are then never searched.
      RowItemMerchantOrderItemsPlaceholderBinding binding_parentPlaceHolderLayout = RowItemMerchantOrderItemsPlaceholderBinding.bind(parentPlaceHolderLayout);

      id = R.id.promo_tag_line_tv;
      AppCompatTextView promoTagLineText = ViewBindings.findChildViewById(rootView, id);
      if (promoTagLineText == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.sku_iv;
      AppCompatImageView skuImage = ViewBindings.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.sku_price_tv;
      AppCompatTextView skuPriceText = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceText == null) {
        break missingId;
      }

      id = R.id.sku_title_tv;
      AppCompatTextView skuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleText == null) {
        break missingId;
      }

      id = R.id.stock_not_available_tv;
      AppCompatTextView stockNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (stockNotAvailableText == null) {
        break missingId;
      }

      // The arguments are positional, and several share the AppCompatTextView type, so swapping
      // two text arguments would still compile but would put views in the wrong fields.
      return new RecommendationSkuItemBinding((ConstraintLayout) rootView, addButton,
          discountAmountText, discountPriceText, inCartButton, llDiscount, llTagLine, parentGroup,
          binding_parentPlaceHolderLayout, promoTagLineText, quantityText, skuImage, skuPriceText,
          skuTitleText, stockNotAvailableText);
    }
    // For example, if sku_price_tv is missing, the placeholder has already been bound, the lookups
    // for sku_title_tv and stock_not_available_tv are skipped, and the message names sku_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
