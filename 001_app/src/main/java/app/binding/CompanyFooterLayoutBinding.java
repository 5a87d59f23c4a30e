/*
 * Binds the teltatix_footer_layout layout. bind requires companyImageView and companyNameTextView
 * and keeps only the name text view along with the root. Other bindings call bind on the root of
 * their footer include, sometimes only to run these checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for the company footer layout file.
 */
@SuppressWarnings("ALL")
public final class CompanyFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyNameTextView;

  /**
   * The text view comes before the root in this parameter list, the reverse of the other bindings'
   * constructors, so callers must pass arguments in this order.
   */
  public CompanyFooterLayoutBinding(@NonNull final TextView companyNameTextView,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.companyNameTextView = companyNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyFooterLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.teltatix_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyFooterLayoutBinding bind(@NonNull final View rootView) {
    int missingId;
    if (ViewBindings.findChildViewById(rootView, R.id.companyImageView) == null) {
      missingId = R.id.companyImageView;
    }
    else {
      final TextView companyNameTextView = ViewBindings.findChildViewById(rootView, R.id.companyNameTextView);
      if (companyNameTextView == null) {
        missingId = R.id.companyNameTextView;
      }
      else {
        // The root is cast only after both lookups succeed, so a missing ID is reported before any
        // ClassCastException for a wrong root type.
        return new CompanyFooterLayoutBinding(companyNameTextView, (ConstraintLayout) rootView);
      }
    }
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
