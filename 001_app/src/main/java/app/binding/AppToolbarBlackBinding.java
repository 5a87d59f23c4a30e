/*
 * Binds the app_toolbar_black layout, which ActivityWebBinding also binds from its appBarInclude
 * include. bind requires four children, crossImageView, headerGuideline, titleTextView and
 * topLine, in that order, but keeps only the title text view beside the root.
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
 * A view binding for <code>app_toolbar_black.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class AppToolbarBlackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  public AppToolbarBlackBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBlackBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.app_toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBlackBinding bind(@NonNull final View rootView) {
    int missingId;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when required views are also missing.
    final ConstraintLayout root = (ConstraintLayout) rootView;
    // The cross image is required but not kept as a field; like headerGuideline and topLine, it is
    // reachable only through getRoot().
    if (ViewBindings.findChildViewById(rootView, R.id.crossImageView) == null) {
      missingId = R.id.crossImageView;
    }
    else {
      if (ViewBindings.findChildViewById(rootView, R.id.headerGuideline) == null) {
        missingId = R.id.headerGuideline;
      }
      else {
        final TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
        if (titleTextView == null) {
          missingId = R.id.titleTextView;
        }
        else {
          if (ViewBindings.findChildViewById(rootView, R.id.topLine) == null) {
            missingId = R.id.topLine;
          }
          else {
            return new AppToolbarBlackBinding(root, titleTextView);
          }
        }
      }
    }
    // Example: a missing headerGuideline is reported only if crossImageView was found first.
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
