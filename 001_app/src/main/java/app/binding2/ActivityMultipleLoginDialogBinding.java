/*
 * Gives typed access to the views of activity_multiple_login_dialog. inflate creates the tree
 * unattached, optionally adds it to the parent, and then delegates to bind. bind checks seven ids
 * in order and throws on the first missing one, naming it by resource name. Only the root, the
 * description and help-service text views, the login button and the toolbar are kept. The app bar,
 * title image and title text must be present but are dropped after the check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for activity_multiple_login_dialog.xml.
 */
public final class ActivityMultipleLoginDialogBinding implements ViewBinding {
  /**
   * bind fills this by casting whatever view it receives, so the layout's top element must be a
   * ConstraintLayout or bind throws ClassCastException after all seven lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView helpServiceTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMultipleLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView helpServiceTextView,
      @NonNull Button loginButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.helpServiceTextView = helpServiceTextView;
    this.loginButton = loginButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // since addView is then called on it without a check.
    View root = inflater.inflate(R.layout.activity_multiple_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is looked up only to prove it exists, and its reference is discarded. Its
      // absence still aborts bind, with id left at R.id.appbar, before any other view is searched.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.helpServiceTextView;
      TextView helpServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpServiceTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The toolbar is found by id like any other child. Nothing here installs it as an action
      // bar, so that is up to the caller.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMultipleLoginDialogBinding((ConstraintLayout) rootView,
          descriptionTextView, helpServiceTextView, loginButton, toolbar);
    }
    // The labelled block exits here only via break, with id holding the first id whose lookup
    // returned null. getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
