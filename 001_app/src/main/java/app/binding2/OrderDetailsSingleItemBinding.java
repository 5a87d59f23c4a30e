/*
 * Binds the item_order_details_single_item layout. bind checks nineteen children, including a
 * card, a group, three barriers and several label images, so that the layout is known to be
 * complete. Of these it keeps only four: the item image, the name, the amount and the unit texts.
 * inflate creates the tree and calls bind. The first absent id ends the lookups with a
 * NullPointerException naming it. On success the root is stored twice, as rootView and as
 * itemLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.teltatix.app.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailsSingleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView orderItemImageView;

  @NonNull
  public final AppCompatTextView amountOfOrderItemTextView;

  @NonNull
  public final AppCompatTextView orderItemNameTextView;

  @NonNull
  public final AppCompatTextView unitOfQuantityTextView;

  public OrderDetailsSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView orderItemImageView,
      @NonNull AppCompatTextView amountOfOrderItemTextView,
      @NonNull AppCompatTextView orderItemNameTextView,
      @NonNull AppCompatTextView unitOfQuantityTextView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.orderItemImageView = orderItemImageView;
    this.amountOfOrderItemTextView = amountOfOrderItemTextView;
    this.orderItemNameTextView = orderItemNameTextView;
    this.unitOfQuantityTextView = unitOfQuantityTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that layout params come from the parent. The root is then added
    // explicitly only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_details_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips construction and falls through to the error path. id then holds
    // the id of the view that was not found.
    missingId: {
      // findChildViewById is generic. The result is cast to MaterialCardView on assignment, so a
      // different view class under this id throws ClassCastException rather than the missing-view
      // error.
      id = R.id.cv_order_item;
      MaterialCardView cvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderItem == null) {
        break missingId;
      }

      // A ConstraintLayout Group only references other views; binding still fails if the group
      // itself is absent.
      id = R.id.group_promo;
      Group groupPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupPromo == null) {
        break missingId;
      }

      // The root view itself serves as the item layout
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The three barriers are layout helpers, not drawn views, yet each one is required here.
      id = R.id.item_status_barrier;
      Barrier itemStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBarrier == null) {
        break missingId;
      }

      // The label images from here to iv_no_stock_label must all exist, although none is stored in
      // a field.
      id = R.id.iv_new_item_added_label;
      ImageView ivNewItemAddedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewItemAddedLabel == null) {
        break missingId;
      }

      id = R.id.iv_new_return_item_added_label;
      ImageView ivNewReturnItemAddedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewReturnItemAddedLabel == null) {
        break missingId;
      }

      id = R.id.iv_new_return_item_label;
      ImageView ivNewReturnItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewReturnItemLabel == null) {
        break missingId;
      }

      id = R.id.iv_no_stock_label;
      ImageView ivNoStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNoStockLabel == null) {
        break missingId;
      }

      id = R.id.iv_order_item;
      ImageView orderItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemImageView == null) {
        break missingId;
      }

      id = R.id.qty_barrier;
      Barrier qtyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (qtyBarrier == null) {
        break missingId;
      }

      // The amount and unit views are kept, while the requested-amount and requested-unit texts
      // further down are only checked for presence.
      id = R.id.tv_amount_of_order_item;
      AppCompatTextView amountOfOrderItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountOfOrderItemTextView == null) {
        break missingId;
      }

      id = R.id.tv_order_item_barrier;
      Barrier tvOrderItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemBarrier == null) {
        break missingId;
      }

      id = R.id.tv_order_item_name;
      AppCompatTextView orderItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_req_amount_of_order_item;
      AppCompatTextView tvReqAmountOfOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReqAmountOfOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_req_units_of_quantity;
      AppCompatTextView tvReqUnitsOfQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReqUnitsOfQuantity == null) {
        break missingId;
      }

      id = R.id.tv_unit_of_quantity;
      AppCompatTextView unitOfQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitOfQuantityTextView == null) {
        break missingId;
      }

      id = R.id.v_promo_overlay;
      View vPromoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vPromoOverlay == null) {
        break missingId;
      }

      id = R.id.view_order_item_change_label;
      ImageView viewOrderItemChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderItemChangeLabel == null) {
        break missingId;
      }

      // The root is cast once more here and passed alongside itemLayout. The cast runs only after
      // all nineteen lookups succeed.
      return new OrderDetailsSingleItemBinding((ConstraintLayout) rootView, itemLayout,
          orderItemImageView, amountOfOrderItemTextView, orderItemNameTextView,
          unitOfQuantityTextView);
    }
    // getResourceName yields the package:type/name form. If id were not a valid resource, this
    // call would throw its own exception before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
