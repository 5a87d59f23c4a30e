/*
 * Binds the activity_store_location screen, which contains back and next buttons, a camera icon
 * with a prompt, a photo preview with a retake button, and a selection container. inflate builds
 * the tree and calls bind. bind checks eighteen children in a fixed order, including progress
 * dots, five progress indicator texts and an included top section. It throws a
 * NullPointerException naming the first id it cannot find. Only seven children, plus the root, end
 * up in fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoreLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView cameraIconImageView;

  @NonNull
  public final AppCompatTextView pressTakePhotoTextView;

  @NonNull
  public final AppCompatImageView previewImageView;

  @NonNull
  public final AppCompatButton reTakeButton;

  /**
   * Filled from the id supplierSelectionConstraintLayout, a child of the root and distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout supplierSelectionLayout;

  /**
   * Fields are assigned as given with no validation; bind guarantees they are non-null, while
   * direct callers must do so themselves.
   */
  public StoreLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView cameraIconImageView,
      @NonNull AppCompatTextView pressTakePhotoTextView, @NonNull AppCompatImageView previewImageView,
      @NonNull AppCompatButton reTakeButton, @NonNull ConstraintLayout supplierSelectionLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cameraIconImageView = cameraIconImageView;
    this.pressTakePhotoTextView = pressTakePhotoTextView;
    this.previewImageView = previewImageView;
    this.reTakeButton = reTakeButton;
    this.supplierSelectionLayout = supplierSelectionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root parent-derived layout params without
    // adding it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_store_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each check either continues or breaks out. After a break, id identifies the lookup that
    // returned null, and the error path relies on that.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cameraIconImageView;
      AppCompatImageView cameraIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconImageView == null) {
        break missingId;
      }

      // The result is typed as LinearLayout, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      id = R.id.cl_progress_steps;
      LinearLayout clProgressSteps = ViewBindings.findChildViewById(rootView, id);
      if (clProgressSteps == null) {
        break missingId;
      }

      id = R.id.imgFirstPointDot;
      AppCompatImageView imgFirstPointDot = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstPointDot == null) {
        break missingId;
      }

      id = R.id.imgSecondPointDot;
      AppCompatImageView imgSecondPointDot = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondPointDot == null) {
        break missingId;
      }

      // The included top section is looked up as a plain view. It is then wrapped in
      // MerchantProfileTopBlueBinding once it is known to be present. That binding is built but
      // not kept.
      id = R.id.layout_top_blue;
      View layoutTopBlueView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBlueView == null) {
        break missingId;
      }
      MerchantProfileTopBlueBinding layoutTopBlue = MerchantProfileTopBlueBinding.bind(layoutTopBlueView);

      id = R.id.pressTakePhotoTextView;
      AppCompatTextView pressTakePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressTakePhotoTextView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      AppCompatImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.reTakeButton;
      AppCompatButton reTakeButton = ViewBindings.findChildViewById(rootView, id);
      if (reTakeButton == null) {
        break missingId;
      }

      id = R.id.supplierSelectionConstraintLayout;
      ConstraintLayout supplierSelectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierSelectionConstraintLayout == null) {
        break missingId;
      }

      // textView3 and the progress views that follow are required for binding to succeed, but none
      // of them is stored.
      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The indicators are checked in the order fifth, first, four, second, third. This order
      // decides which id is reported when more than one is absent.
      id = R.id.tv_fifth_progress_indicator;
      AppCompatTextView tvFifthProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_first_progress_indicator;
      AppCompatTextView tvFirstProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_four_progress_indicator;
      AppCompatTextView tvFourProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFourProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_second_progress_indicator;
      AppCompatTextView tvSecondProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_select_sales_type;
      TextView tvSelectSalesType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSalesType == null) {
        break missingId;
      }

      id = R.id.tv_third_progress_indicator;
      AppCompatTextView tvThirdProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdProgressIndicator == null) {
        break missingId;
      }

      // supplierSelectionConstraintLayout is passed as the supplierSelectionLayout argument. The
      // root cast happens only after all eighteen lookups have passed.
      return new StoreLocationBinding((ConstraintLayout) rootView, btnBack, btnNext,
          cameraIconImageView, pressTakePhotoTextView, previewImageView, reTakeButton,
          supplierSelectionConstraintLayout);
    }
    // Reached only through a break, so id is the missing view's id, formatted as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
