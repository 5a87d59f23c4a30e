/*
 * Gives typed access to the fragment_business_data views: the footer include, the progress bar,
 * the field list and the submit button. inflate builds the layout and passes it to bind. bind
 * checks six ids in a fixed order and either returns a filled instance or throws, naming the first
 * id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for fragment_business_data. recyclerView holds the view with id rvFieldListRecyclerView,
 * and footer the binding of teltatixFooterInclude. shadowView and submitMessageTextView are
 * checked but not kept.
 */
public final class BusinessDataFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompanyFooterLayoutBinding footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton submitButton;

  public BusinessDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompanyFooterLayoutBinding footer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.footer = footer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so a true attachToParent with a null
    // parent fails at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.fragment_business_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the new view whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BusinessDataFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the throw below reports exactly the id whose lookup
    // broke out of the block.
    int id;
    missingId: {
      id = R.id.teltatixFooterInclude;
      View teltatixFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (teltatixFooterInclude == null) {
        break missingId;
      }
      // The footer include is bound at once. A child missing inside it throws from
      // CompanyFooterLayoutBinding.bind rather than from here.
      CompanyFooterLayoutBinding binding_footer = CompanyFooterLayoutBinding.bind(teltatixFooterInclude);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFieldListRecyclerView;
      RecyclerView rvFieldListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvFieldListRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitMessageTextView;
      TextView submitMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitMessageTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Arguments follow the constructor order:
      // footer, progress bar, list, submit button.
      return new BusinessDataFragmentBinding((ConstraintLayout) rootView, binding_footer,
          progressBar, rvFieldListRecyclerView, submitButton);
    }
    // This point is reached only by a break. The error is an unchecked NullPointerException, so
    // callers of bind and inflate need no throws clause to receive it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
