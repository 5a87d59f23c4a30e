/*
 * Binds the item_edit_price layout: two editable total price fields, a quantity label and the root
 * layout. inflate builds the tree and calls bind. bind verifies six required children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns a binding in which both rootView and containerLayout hold the same root object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EditPriceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText totalCapitalPriceEditText;

  @NonNull
  public final AppCompatEditText totalSellingPriceEditText;

  /**
   * The same object as rootView. Changing visibility, padding or listeners through either field
   * changes one single view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView orderItemQtyTextView;

  public EditPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText totalCapitalPriceEditText,
      @NonNull AppCompatEditText totalSellingPriceEditText,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView orderItemQtyTextView) {
    this.rootView = rootView;
    this.totalCapitalPriceEditText = totalCapitalPriceEditText;
    this.totalSellingPriceEditText = totalSellingPriceEditText;
    this.containerLayout = containerLayout;
    this.orderItemQtyTextView = orderItemQtyTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. The view is added
    // afterwards if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPriceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names the
      // first of them, starting with et_total_capital_price.
      id = R.id.et_total_capital_price;
      AppCompatEditText totalCapitalPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (totalCapitalPriceEditText == null) {
        break missingId;
      }

      id = R.id.et_total_selling_price;
      AppCompatEditText totalSellingPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (totalSellingPriceEditText == null) {
        break missingId;
      }

      // The root view itself serves as the container layout
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_order_item_qty;
      AppCompatTextView orderItemQtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQtyTextView == null) {
        break missingId;
      }

      // tv_promo_order and the two heading views are required to exist but are not exposed as
      // fields.
      id = R.id.tv_promo_order;
      AppCompatTextView tvPromoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_capital_price_heading;
      AppCompatTextView tvTotalCapitalPriceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCapitalPriceHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_selling_price_heading;
      AppCompatTextView tvTotalSellingPriceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellingPriceHeading == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside containerLayout, so the two
      // constructor arguments always refer to the same view.
      return new EditPriceItemBinding((ConstraintLayout) rootView, totalCapitalPriceEditText,
          totalSellingPriceEditText, containerLayout, orderItemQtyTextView);
    }
    // id still holds the value from the failed lookup, so the message names the absent view rather
    // than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
