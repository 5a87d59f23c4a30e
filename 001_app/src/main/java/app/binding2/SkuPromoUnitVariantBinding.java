/*
 * Binds a promotional product tile for a unit variant. It exposes the product image, name,
 * discounted and undiscounted prices, discount percentage, max text, unit label and value, and an
 * embedded quantity input binding. bind checks twelve IDs in order and keeps nine of them. The
 * container, promo overlay and promo text must exist but are not stored. The quantity input
 * sub-view is passed to QtyInputBinding.bind, so this tile also depends on every child that
 * binding requires.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

// layout layout_sku_promo_for_unit_variant

public final class SkuPromoUnitVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSku;

  /**
   * Nested quantity input binding. Its own rootView and containerLayout are the view with ID
   * qtyLayout inside this tile.
   */
  @NonNull
  public final QtyInputBinding qtyLayout;

  @NonNull
  public final AppCompatTextView tvDiscountPercentage;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Undiscounted price text, kept apart from tvPrice so both values can be shown at once.
   */
  @NonNull
  public final AppCompatTextView tvPriceWithoutDiscount;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvUnitLabel;

  @NonNull
  public final TextView tvUnitValue;

  public SkuPromoUnitVariantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSku,
      @NonNull QtyInputBinding qtyLayout, @NonNull AppCompatTextView tvDiscountPercentage,
      @NonNull TextView tvMax, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceWithoutDiscount, @NonNull TextView tvSkuName,
      @NonNull TextView tvUnitLabel, @NonNull TextView tvUnitValue) {
    this.rootView = rootView;
    this.ivSku = ivSku;
    this.qtyLayout = qtyLayout;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvMax = tvMax;
    this.tvPrice = tvPrice;
    this.tvPriceWithoutDiscount = tvPriceWithoutDiscount;
    this.tvSkuName = tvSkuName;
    this.tvUnitLabel = tvUnitLabel;
    this.tvUnitValue = tvUnitValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPromoUnitVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_sku_promo_for_unit_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPromoUnitVariantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container found here and the overlay below must be present, but neither becomes a
      // field. The overlay is looked up as a plain View, so any view class with that ID passes.
      id = R.id.constraintLUnit;
      ConstraintLayout constraintLUnit = ViewBindings.findChildViewById(rootView, id);
      if (constraintLUnit == null) {
        break missingId;
      }

      id = R.id.ivPromoOverlay;
      View ivPromoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoOverlay == null) {
        break missingId;
      }

      id = R.id.iv_sku;
      ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      // QtyInputBinding.bind casts this sub-view to ConstraintLayout and requires its five
      // children. If one of them, such as iv_button_plus, is missing, it throws its own
      // NullPointerException naming that inner ID rather than an ID of this tile.
      id = R.id.qtyLayout;
      View qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }
      QtyInputBinding binding_qtyLayout = QtyInputBinding.bind(qtyLayout);

      id = R.id.tvDiscountPercentage;
      AppCompatTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceWithoutDiscount;
      AppCompatTextView tvPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscount == null) {
        break missingId;
      }

      // The promo text must be present for bind to succeed, though the constructor takes no
      // reference to it.
      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvUnitLabel;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitValue;
      TextView tvUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitValue == null) {
        break missingId;
      }

      // Assumes the tile's root is a ConstraintLayout; any other root throws ClassCastException.
      return new SkuPromoUnitVariantBinding((ConstraintLayout) rootView, ivSku,
          binding_qtyLayout, tvDiscountPercentage, tvMax, tvPrice, tvPriceWithoutDiscount,
          tvSkuName, tvUnitLabel, tvUnitValue);
    }
    // id is the first ID of this layout whose lookup returned null. For example, if tvMax is
    // absent, the message names tvMax, because failures inside the nested quantity binding are
    // thrown earlier by that binding itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
