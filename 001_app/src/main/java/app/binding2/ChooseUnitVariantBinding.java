/*
 * Holds typed references to the views of the item_choose_unit_variant layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming that id. Eleven references, counting the root, are stored
 * in final fields that the constructor sets once. The quantity input is kept as its own
 * QtyInputBinding rather than as a bare view.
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
import androidx.constraintlayout.widget.Group;

import com.teltatix.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChooseUnitVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView conversionTextView;

  @NonNull
  public final Group promoGroup;

  @NonNull
  public final ImageView skuImageView;

  /**
   * A nested binding, not a view; the quantity input's child views are reached through it.
   */
  @NonNull
  public final QtyInputBinding qtyLayout;

  @NonNull
  public final AppCompatTextView noStockTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView skuNameTextView;

  @NonNull
  public final AppCompatTextView stockTextView;

  @NonNull
  public final TextView unitLabelTextView;

  @NonNull
  public final TextView unitValueTextView;

  public ChooseUnitVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conversionTextView, @NonNull Group promoGroup,
      @NonNull ImageView skuImageView, @NonNull QtyInputBinding qtyLayout,
      @NonNull AppCompatTextView noStockTextView, @NonNull TextView priceTextView,
      @NonNull TextView skuNameTextView, @NonNull AppCompatTextView stockTextView,
      @NonNull TextView unitLabelTextView, @NonNull TextView unitValueTextView) {
    this.rootView = rootView;
    this.conversionTextView = conversionTextView;
    this.promoGroup = promoGroup;
    this.skuImageView = skuImageView;
    this.qtyLayout = qtyLayout;
    this.noStockTextView = noStockTextView;
    this.priceTextView = priceTextView;
    this.skuNameTextView = skuNameTextView;
    this.stockTextView = stockTextView;
    this.unitLabelTextView = unitLabelTextView;
    this.unitValueTextView = unitValueTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseUnitVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent's
    // type without adding the view to it. The view is added below only when asked. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_choose_unit_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseUnitVariantBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the missing view. For
    // example, if conversion_tv is found but group_promo is not, the exception names group_promo.
    int id;
    missingId: {
      id = R.id.conversion_tv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // on no match rather than throwing.
      TextView conversionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversionTextView == null) {
        break missingId;
      }

      id = R.id.group_promo;
      Group promoGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoGroup == null) {
        break missingId;
      }

      id = R.id.iv_sku;
      ImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      // The line, tv_promo and v_promo_overlay views must exist for binding to succeed, although
      // no field keeps them.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qty_layout;
      View qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }
      // Built only after qty_layout has been found, so the nested bind never receives null.
      QtyInputBinding binding_qtyLayout = QtyInputBinding.bind(qtyLayout);

      id = R.id.tv_no_stock;
      AppCompatTextView noStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (noStockTextView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView skuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppCompatTextView stockTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockTextView == null) {
        break missingId;
      }

      id = R.id.tv_unit_label;
      TextView unitLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitLabelTextView == null) {
        break missingId;
      }

      id = R.id.tv_unit_value;
      TextView unitValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitValueTextView == null) {
        break missingId;
      }

      id = R.id.v_promo_overlay;
      View vPromoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vPromoOverlay == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ChooseUnitVariantBinding((ConstraintLayout) rootView, conversionTextView,
          promoGroup, skuImageView, binding_qtyLayout, noStockTextView, priceTextView,
          skuNameTextView, stockTextView, unitLabelTextView, unitValueTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
