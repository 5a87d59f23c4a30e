/*
 * Binds the inflated toolbar layout to typed fields. inflate always inflates unattached, adds the
 * root to the parent itself when asked, and then hands the root to bind. bind looks up four
 * required children by ID and throws on the first one absent. Only the root and the title text
 * view are stored; the other three children are checked for presence only.
 */
package app.binding.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * ViewBinding layout file: /res/layout/app_toolbar_black.xml
 */
public final class ToolbarBlackBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout with any other root type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextView title;

  public ToolbarBlackBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ToolbarBlackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.app_toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBlackBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.crossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.headerGuideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ToolbarBlackBinding((ConstraintLayout) rootView, title);
    }
    // id still holds the ID being checked when the block was left, so the message names that
    // missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
