/*
 * Wraps the views of the activity_force_update layout in typed final fields so callers avoid
 * repeated lookups. inflate builds the view tree without attaching it and hands it to bind. bind
 * looks up five child ids in a fixed order and fails on the first one that is absent. Only the
 * root, the two image views and the button are kept; the subtitle and title text views must exist
 * but are not stored. getRoot returns the same root that was inflated or passed to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for activity_force_update.xml.
 */
public final class ActivityForceUpdateBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a layout whose top element is anything else
   * fails with ClassCastException once the lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final MaterialButton playstoreButton;

  public ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView illustrationImageView, @NonNull ImageView logoImageView,
      @NonNull MaterialButton playstoreButton) {
    this.rootView = rootView;
    this.illustrationImageView = illustrationImageView;
    this.logoImageView = logoImageView;
    this.playstoreButton = playstoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply only layout params, and attaching is done by
    // hand below. parent must therefore be non-null whenever attachToParent is true, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if subtitleTextView is absent, three lookups succeed, id is left at
    // R.id.subtitleTextView, and titleTextView is never examined.
    missingId: {
      id = R.id.illustrationImageView;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.playstoreButton;
      MaterialButton playstoreButton = ViewBindings.findChildViewById(rootView, id);
      if (playstoreButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, illustrationImageView,
          logoImageView, playstoreButton);
    }
    // Reached only through a break. The failing integer id is turned into its resource name, so
    // the exception names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
