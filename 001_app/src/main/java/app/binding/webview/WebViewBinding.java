/*
 * Binds the web screen layout, whose root is a RelativeLayout, to typed fields. bind checks three
 * required children in order: the included toolbar, a progress bar and a web view. The toolbar
 * view is bound at once through ToolbarBlackBinding.bind, so a toolbar missing its own children
 * throws from there before the progress bar and web view are checked. Only the root and the
 * toolbar binding are stored.
 */
package app.binding.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * ViewBinding layout file: /res/layout/activity_web.xml
 */
public final class WebViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ToolbarBlackBinding appBarInclude;

  public WebViewBinding(RelativeLayout rootView, ToolbarBlackBinding appBarInclude) {
    this.rootView = rootView;
    this.appBarInclude = appBarInclude;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appBarInclude;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      ToolbarBlackBinding binding_appBarInclude = ToolbarBlackBinding.bind(appBarInclude);

      id = R.id.progressWeb;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((RelativeLayout) rootView, binding_appBarInclude);
    }
    // The error text uses whichever ID was last assigned before leaving the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
