/*
 * Binds the activity_web layout and keeps only its RelativeLayout root and the nested toolbar
 * binding from the appBarInclude include. bind also requires the progressWeb and webView children
 * but does not store them, so callers reach those through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for <code>activity_web.xml</code> layout file.
 */
@SuppressWarnings("ALL")
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built from the view under the ID appBarInclude; the toolbar's title text view is exposed
   * through this nested binding.
   */
  @NonNull
  public final AppToolbarBlackBinding appBar;

  public ActivityWebBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppToolbarBlackBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull final View rootView) {
    int missingId;
    final View rootView2 = ViewBindings.findChildViewById(rootView, R.id.appBarInclude);
    if (rootView2 == null) {
      missingId = R.id.appBarInclude;
    }
    else {
      // The toolbar's own checks run here, so a view missing inside it is reported before
      // progressWeb or webView.
      final AppToolbarBlackBinding appBarInclude = AppToolbarBlackBinding.bind(rootView2);
      if (ViewBindings.findChildViewById(rootView, R.id.progressWeb) == null) {
        missingId = R.id.progressWeb;
      }
      else {
        if (ViewBindings.findChildViewById(rootView, R.id.webView) == null) {
          missingId = R.id.webView;
        }
        else {
          // The cast assumes a RelativeLayout root; otherwise ClassCastException is thrown after
          // all IDs were found.
          return new ActivityWebBinding((RelativeLayout) rootView, appBarInclude);
        }
      }
    }
    final String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
