/*
 * Connects the SKU recommendation layout to typed view references. inflate builds
 * R.layout.activity_sku_recommendation and passes the root to bind. bind looks up eighteen child
 * views in a fixed order and stops at the first one not found; otherwise it hands eleven of them,
 * with the root, to the constructor. The stored views are the toolbar title and back image, a
 * RecyclerView, an empty-state image and text, a ProgressBar, the count and price text views, a
 * bottom container and a continue button.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * Holds the views for one inflated tree. The fields are public and final, so callers read them
 * directly and can't swap a view after construction.
 */
public final class ActivitySkuRecommendationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Bound from the id cl_bottom, so a search of the layout for clBottom finds nothing.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView notDataFoundImageView;

  @NonNull
  public final TextView notDataFoundTextView;

  @NonNull
  public final TextView numberOfItemsTextView;

  @NonNull
  public final TextView numberOfQuantityTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is held here. The binding attaches no adapter or layout manager, so the caller
   * must set those after binding.
   */
  @NonNull
  public final RecyclerView skuRecommendationItemsRecyclerView;

  @NonNull
  public final TextView titleToolbarTextView;

  @NonNull
  public final TextView totalEstimatedPriceTextView;

  /**
   * Takes twelve positional arguments: the root first, then the eleven kept views in field order.
   * Neighbours of the same type, such as numberOfItemsTextView and numberOfQuantityTextView, would
   * still compile if swapped, so the order in bind's return must stay in step with this list.
   */
  public ActivitySkuRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout clBottom,
      @NonNull AppCompatButton continueButton, @NonNull ImageView notDataFoundImageView,
      @NonNull TextView notDataFoundTextView, @NonNull TextView numberOfItemsTextView,
      @NonNull TextView numberOfQuantityTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView skuRecommendationItemsRecyclerView,
      @NonNull TextView titleToolbarTextView, @NonNull TextView totalEstimatedPriceTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.clBottom = clBottom;
    this.continueButton = continueButton;
    this.notDataFoundImageView = notDataFoundImageView;
    this.notDataFoundTextView = notDataFoundTextView;
    this.numberOfItemsTextView = numberOfItemsTextView;
    this.numberOfQuantityTextView = numberOfQuantityTextView;
    this.progressBar = progressBar;
    this.skuRecommendationItemsRecyclerView = skuRecommendationItemsRecyclerView;
    this.titleToolbarTextView = titleToolbarTextView;
    this.totalEstimatedPriceTextView = totalEstimatedPriceTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent; addView
    // then attaches it only when requested. A null parent works only with attachToParent false,
    // because otherwise addView is called on it.
    View root = inflater.inflate(R.layout.activity_sku_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuRecommendationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // When several views are absent, only the first in this lookup order is reported, since the
    // block is left at the first null. Adding that one back to the layout may then expose the next
    // missing one.
    missingId: {
      id = R.id.actionBarConstraintLayout;
      ConstraintLayout actionBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Seven views are fetched only to be checked and then dropped: actionBarConstraintLayout,
      // horizontalView, topLine, view_1 and the three heading text views. They stay required even
      // though the binding has no field for them.
      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.notDataFoundImageView;
      ImageView notDataFoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (notDataFoundImageView == null) {
        break missingId;
      }

      id = R.id.notDataFoundTextView;
      TextView notDataFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (notDataFoundTextView == null) {
        break missingId;
      }

      id = R.id.numberOfItemsHeadingTextView;
      TextView numberOfItemsHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItemsHeadingTextView == null) {
        break missingId;
      }

      id = R.id.numberOfItemsTextView;
      TextView numberOfItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItemsTextView == null) {
        break missingId;
      }

      id = R.id.numberOfQuantityHeadingTextView;
      TextView numberOfQuantityHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfQuantityHeadingTextView == null) {
        break missingId;
      }

      id = R.id.numberOfQuantityTextView;
      TextView numberOfQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfQuantityTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skuRecommendationItemsRecyclerView;
      RecyclerView skuRecommendationItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skuRecommendationItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleToolbarTextView;
      TextView titleToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarTextView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.totalEstimatedPriceHeadingTextView;
      TextView totalEstimatedPriceHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEstimatedPriceHeadingTextView == null) {
        break missingId;
      }

      id = R.id.totalEstimatedPriceTextView;
      TextView totalEstimatedPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEstimatedPriceTextView == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups pass. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view message.
      return new ActivitySkuRecommendationBinding((ConstraintLayout) rootView, backImageView,
          clBottom, continueButton, notDataFoundImageView, notDataFoundTextView,
          numberOfItemsTextView, numberOfQuantityTextView, progressBar,
          skuRecommendationItemsRecyclerView, titleToolbarTextView, totalEstimatedPriceTextView);
    }
    // getResourceName renders the id as package:type/entry. A missing cl_bottom therefore gives a
    // message ending in id/cl_bottom, the layout id and not the field name clBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
