/*
 * Wraps the views of the dialog_bridabex_see_more layout so callers reach them through typed
 * fields instead of repeated lookups. inflate creates the layout and hands it to bind. bind looks
 * up each required id in turn, binds the header include through DialogHeaderBinding and builds the
 * instance. The first id not found ends the lookup with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * Holds the views of dialog_bridabex_see_more that callers use: the root, the close button and
 * the included header. Every other id checked in bind must also exist, even though it has no
 * field.
 */
public final class BridabexSeeMoreDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final DialogHeaderBinding header;

  public BridabexSeeMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull DialogHeaderBinding header) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BridabexSeeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params; the view is added by
    // hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bridabex_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridabexSeeMoreDialogBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and only a full
    // pass reaches the return. The check order decides which id is reported: with closeButton and
    // viewOne both absent, only closeButton is named, because viewOne is never searched.
    missingId: {
      id = R.id.capitalEarnedMessageTextView;
      TextView capitalEarnedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (capitalEarnedMessageTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The header include is bound as soon as it is found, so a child missing inside it throws
      // from DialogHeaderBinding.bind before loyalMessageTextView and the later ids are checked.
      DialogHeaderBinding binding_header = DialogHeaderBinding.bind(headerInclude);

      id = R.id.loyalMessageTextView;
      TextView loyalMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyalMessageTextView == null) {
        break missingId;
      }

      id = R.id.nonLoyalTextView;
      TextView nonLoyalTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonLoyalTextView == null) {
        break missingId;
      }

      id = R.id.outlineConstraintLayout;
      ConstraintLayout outlineConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlineConstraintLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tenMillionInfoTextView;
      TextView tenMillionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenMillionInfoTextView == null) {
        break missingId;
      }

      id = R.id.tenMillionTextView;
      TextView tenMillionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenMillionTextView == null) {
        break missingId;
      }

      id = R.id.twentyMillionInfoTextView;
      TextView twentyMillionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyMillionInfoTextView == null) {
        break missingId;
      }

      id = R.id.twentyMillionTextView;
      TextView twentyMillionTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyMillionTextView == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException even when every id was found.
      return new BridabexSeeMoreDialogBinding((ConstraintLayout) rootView, closeButton,
          binding_header);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
