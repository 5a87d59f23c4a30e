/*
 * Binds the fragment_order_list layout, whose root is a CoordinatorLayout. inflate builds the tree
 * unattached, optionally attaches it, then calls bind. bind checks seven child ids in order and
 * exposes the root twice, as rootView and as coordinatorLayout. The placeholder image and the two
 * placeholder text views are required but not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * A view binding for fragment_order_list.xml.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, because bind passes the root cast twice into the
   * constructor.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  /**
   * Not looked up by id; it is the root itself, so changing one field's view changes what the
   * other refers to.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout placeholderLayout;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout placeholderLayout, @NonNull RecyclerView ordersRecyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderLayout = placeholderLayout;
    this.ordersRecyclerView = ordersRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, as
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // The root is cast between two lookups. If the root is not a CoordinatorLayout,
      // ClassCastException is thrown only after horizontalProgressBar and iv_placeholder are
      // found; if either of those is missing, the missing-view exception wins.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.placeholder_layout;
      ConstraintLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      // The id rv_orders differs from the field name ordersRecyclerView, as placeholder_layout and
      // swipe_to_refresh differ from theirs. Edits to the layout must follow the ids, not the
      // field names.
      id = R.id.rv_orders;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_placeholder;
      TextView tvSubtitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_title_placeholder;
      TextView tvTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      // Casts the root a second time. This cannot fail here, because the same cast already
      // succeeded above.
      return new FragmentOrderListBinding((CoordinatorLayout) rootView, horizontalProgressBar,
          coordinatorLayout, placeholderLayout, ordersRecyclerView, swipeToRefresh);
    }
    // Reached only via break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
