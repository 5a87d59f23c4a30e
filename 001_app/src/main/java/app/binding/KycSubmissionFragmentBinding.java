/*
 * Exposes the fragment_kyc_submission views as typed fields: three LayoutKycFiledBinding includes
 * for amount, days and supplier, the days RecyclerView and the next button. bind checks fourteen
 * ids in a fixed order and binds each include, the footer among them, the moment it is found. If
 * any lookup fails, bind throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

public final class KycSubmissionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from amountInclude. days comes from daysInclude, and supplier comes from
   * supplierInclude.
   */
  @NonNull
  public final LayoutKycFiledBinding amount;

  @NonNull
  public final LayoutKycFiledBinding days;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LayoutKycFiledBinding supplier;

  public KycSubmissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutKycFiledBinding amount, @NonNull LayoutKycFiledBinding days,
      @NonNull RecyclerView daysRecyclerView, @NonNull AppCompatButton nextButton,
      @NonNull LayoutKycFiledBinding supplier) {
    this.rootView = rootView;
    this.amount = amount;
    this.days = days;
    this.daysRecyclerView = daysRecyclerView;
    this.nextButton = nextButton;
    this.supplier = supplier;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KycSubmissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_kyc_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycSubmissionFragmentBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so a break leaves it pointing at the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.amountInclude;
      View amountInclude = ViewBindings.findChildViewById(rootView, id);
      if (amountInclude == null) {
        break missingId;
      }
      // The include is bound immediately, so a child missing inside amountInclude throws from
      // LayoutKycFiledBinding.bind before the footer is even searched.
      LayoutKycFiledBinding binding_amount = LayoutKycFiledBinding.bind(amountInclude);

      id = R.id.teltatixFooterInclude;
      View teltatixFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (teltatixFooterInclude == null) {
        break missingId;
      }
      // The footer include must exist and bind without error, although the constructor takes no
      // footer argument.
      CompanyFooterLayoutBinding binding_footer = CompanyFooterLayoutBinding.bind(teltatixFooterInclude);

      id = R.id.constraintLayoutLimitMessage;
      // This view is typed as CardView despite its name. A view of another class under this id
      // throws ClassCastException at the assignment rather than taking the missing-id path.
      CardView constraintLayoutLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLimitMessage == null) {
        break missingId;
      }

      // From here to viewVertical, ids such as daysConstraintLayout, descriptionTextView and
      // horizontalView must be found, but none of them is kept in a field.
      id = R.id.daysConstraintLayout;
      ConstraintLayout daysConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysConstraintLayout == null) {
        break missingId;
      }

      id = R.id.daysInclude;
      View daysInclude = ViewBindings.findChildViewById(rootView, id);
      if (daysInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_days = LayoutKycFiledBinding.bind(daysInclude);

      id = R.id.daysRecyclerView;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.nearestSupplierTextView;
      TextView nearestSupplierTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearestSupplierTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.supplierInclude;
      View supplierInclude = ViewBindings.findChildViewById(rootView, id);
      if (supplierInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_supplier = LayoutKycFiledBinding.bind(supplierInclude);

      id = R.id.supplierTextView;
      TextView supplierTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplierTextView == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments follow the constructor order: amount,
      // days, daysRecyclerView, nextButton, supplier.
      return new KycSubmissionFragmentBinding((ConstraintLayout) rootView, binding_amount,
          binding_days, daysRecyclerView, nextButton, binding_supplier);
    }
    // This point is reached only by a break; the full resource name of the failing id becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
