/*
 * Exposes the dashboard fragment's views as typed final fields, most of them ComposeView hosts.
 * inflate produces the tree unattached, optionally attaches it, and calls bind. bind looks up 19
 * ids in sequence and throws on the first one absent. Ten children are kept with the root. The
 * others, including two more ComposeViews, a second ViewStub, the floating button, the shimmer
 * views and the progress bar, must exist but are not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * A view binding for fragment_dashboard.xml.
 */
public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's top element must be a
   * ConstraintLayout or bind throws ClassCastException after all lookups pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A SwipeRefreshLayout found by id beneath the root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout containerDashboardFragment;

  /**
   * The binding only holds this ComposeView and gives it no content; whatever it shows must be set
   * on it elsewhere.
   */
  @NonNull
  public final ComposeView discountComposeView;

  @NonNull
  public final ComposeView informationComposeView;

  @NonNull
  public final ComposeView locComposeView;

  @NonNull
  public final ComposeView notificationComposeView;

  @NonNull
  public final ComposeView orderTypeComposeView;

  @NonNull
  public final ComposeView recommendationComposeView;

  @NonNull
  public final ComposeView scheduleComposeView;

  /**
   * The reference is to the ViewStub object itself. After the stub is inflated it leaves the view
   * tree, so its inflated content has to be reached through the view that ViewStub.inflate
   * returns, not through this field.
   */
  @NonNull
  public final ViewStub stubLlLimitNotifFragment;

  @NonNull
  public final ComposeView tutorialComposeView;

  public DashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout containerDashboardFragment, @NonNull ComposeView discountComposeView,
      @NonNull ComposeView informationComposeView, @NonNull ComposeView locComposeView,
      @NonNull ComposeView notificationComposeView, @NonNull ComposeView orderTypeComposeView,
      @NonNull ComposeView recommendationComposeView, @NonNull ComposeView scheduleComposeView,
      @NonNull ViewStub stubLlLimitNotifFragment, @NonNull ComposeView tutorialComposeView) {
    this.rootView = rootView;
    this.containerDashboardFragment = containerDashboardFragment;
    this.discountComposeView = discountComposeView;
    this.informationComposeView = informationComposeView;
    this.locComposeView = locComposeView;
    this.notificationComposeView = notificationComposeView;
    this.orderTypeComposeView = orderTypeComposeView;
    this.recommendationComposeView = recommendationComposeView;
    this.scheduleComposeView = scheduleComposeView;
    this.stubLlLimitNotifFragment = stubLlLimitNotifFragment;
    this.tutorialComposeView = tutorialComposeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below. parent must be
    // non-null when attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view. For
    // example, if floating_icon is absent after the first three lookups succeed, the exception
    // names floating_icon.
    missingId: {
      id = R.id.containerDashboardFragment;
      SwipeRefreshLayout containerDashboardFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboardFragment == null) {
        break missingId;
      }

      id = R.id.discountComposeView;
      ComposeView discountComposeView = ViewBindings.findChildViewById(rootView, id);
      if (discountComposeView == null) {
        break missingId;
      }

      // draftOrderComposeView is required to exist but is not passed to the constructor. The same
      // holds for referralAndInviteComposeView further down.
      id = R.id.draftOrderComposeView;
      ComposeView draftOrderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (draftOrderComposeView == null) {
        break missingId;
      }

      id = R.id.floating_icon;
      ExtendedFloatingActionButton floatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingIcon == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase. Renaming the id in the layout
      // means changing this R.id reference, not the field name.
      id = R.id.information_compose_view;
      ComposeView informationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (informationComposeView == null) {
        break missingId;
      }

      id = R.id.ll_home_content;
      LinearLayout llHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (llHomeContent == null) {
        break missingId;
      }

      id = R.id.ll_shimmer;
      ShimmerFrameLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = R.id.locComposeView;
      ComposeView locComposeView = ViewBindings.findChildViewById(rootView, id);
      if (locComposeView == null) {
        break missingId;
      }

      id = R.id.notificationComposeView;
      ComposeView notificationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (notificationComposeView == null) {
        break missingId;
      }

      id = R.id.nsv_home_content;
      NestedScrollView nsvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvHomeContent == null) {
        break missingId;
      }

      id = R.id.orderTypeComposeView;
      ComposeView orderTypeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeComposeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommendationComposeView;
      ComposeView recommendationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationComposeView == null) {
        break missingId;
      }

      id = R.id.referralAndInviteComposeView;
      ComposeView referralAndInviteComposeView = ViewBindings.findChildViewById(rootView, id);
      if (referralAndInviteComposeView == null) {
        break missingId;
      }

      id = R.id.scheduleComposeView;
      ComposeView scheduleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleComposeView == null) {
        break missingId;
      }

      id = R.id.shimmer_background;
      ImageView shimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackground == null) {
        break missingId;
      }

      // Like all other lookups, this one requires the stub to still be in the tree when bind runs.
      id = R.id.stub_ll_limit_notif_fragment;
      ViewStub stubLlLimitNotifFragment = ViewBindings.findChildViewById(rootView, id);
      if (stubLlLimitNotifFragment == null) {
        break missingId;
      }

      id = R.id.tutorialComposeView;
      ComposeView tutorialComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialComposeView == null) {
        break missingId;
      }

      // The last required lookup. Both stub ids must be present, but only
      // stub_ll_limit_notif_fragment is kept.
      id = R.id.viewStubReferralAndInvite;
      ViewStub viewStubReferralAndInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewStubReferralAndInvite == null) {
        break missingId;
      }

      // Only reached when all 19 lookups returned non-null. The root cast is the one remaining way
      // this method can fail.
      return new DashboardFragmentBinding((ConstraintLayout) rootView, containerDashboardFragment,
          discountComposeView, informationComposeView, locComposeView, notificationComposeView,
          orderTypeComposeView, recommendationComposeView, scheduleComposeView,
          stubLlLimitNotifFragment, tutorialComposeView);
    }
    // Reached only through a break. The message names, by resource name, the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
