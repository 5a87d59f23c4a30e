/*
 * Binds the top section of the merchant profile layout, keeping only its ConstraintLayout root
 * after confirming that one title text view is present.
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

public final class MerchantProfileTopBlueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MerchantProfileTopBlueBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProfileTopBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand means bind receives the layout root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_merchant_profile_top_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantProfileTopBlueBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before the title is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    id = R.id.tv_lets_fill_in_title;

    AppCompatTextView letsFillInTitle = ViewBindings.findChildViewById(rootView, id);
    if (letsFillInTitle == null) {

      // With a single required child, id here always equals R.id.tv_lets_fill_in_title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MerchantProfileTopBlueBinding(layout);
  }
}
