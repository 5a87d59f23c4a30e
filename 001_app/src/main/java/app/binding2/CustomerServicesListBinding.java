/*
 * Wraps an inflated customer-services card so callers reach its icon and two text views through
 * final fields instead of repeated lookups. Callers either use inflate, which builds the card and
 * passes it on, or call bind with a view they already hold. bind then either returns a complete
 * binding or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomerServicesListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root cast to MaterialCardView for
   * both.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public CustomerServicesListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view the layout's own root,
    // which bind needs for its cast, while parent still supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_customer_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServicesListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The arrow image must be present for bind to succeed, though no field keeps it.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomerServicesListBinding((MaterialCardView) rootView, cardView, icon,
          subTitleText, titleText);
    }
    // Only a break reaches here, so id names the first child not found; if only tvTitle is absent,
    // the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
