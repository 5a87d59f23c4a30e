/*
 * Binds the personal data screen: the root, the included footer and error layouts (each wrapped in
 * its own binding), a next button, a progress bar and the RecyclerView holding the field list.
 * bind finds each include as a plain view and converts it with the nested binding's bind as soon
 * as it is found. It then continues with the button, progress bar, list and shadow view.
 * bottomGroup and shadowView must exist but are not kept. The first missing view throws a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * This class gives access to the views of the layout "fragment_personal_data".
 */
public final class PersonalDataBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final CompanyFooterLayoutBinding footerBinding;

	/**
	 * Built by ErrorLayoutBinding.bind from the include's root, so its rootView and contentLayout
	 * are both that included view.
	 */
	public final ErrorLayoutBinding errorLayoutBinding;

	public final AppCompatButton nextButton;

	public final ProgressBar progressBar;

	/**
	 * Filled from the rvFieldListRecyclerView ID, which differs from this field's name.
	 */
	public final RecyclerView fieldListRecyclerView;

	public PersonalDataBinding(ConstraintLayout rootView, CompanyFooterLayoutBinding footerBinding, ErrorLayoutBinding errorLayoutBinding, AppCompatButton nextButton,
            ProgressBar progressBar, RecyclerView fieldListRecyclerView) {
		this.rootView = rootView;
		this.footerBinding = footerBinding;
		this.errorLayoutBinding = errorLayoutBinding;
		this.nextButton = nextButton;
		this.progressBar = progressBar;
		this.fieldListRecyclerView = fieldListRecyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. Attaching needs attachToParent true
		// and a non-null parent.
		View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PersonalDataBinding bind(@NonNull View rootView) {
		// Lookups start at the footer include, and viewId moves with each step. A missing
		// bottomGroup, for example, ends the chain with bottomGroup named in the message.
		int viewId = R.id.teltatixFooterInclude;
		{
			View footerInclude = ViewBindings.findChildViewById(rootView, viewId);
			if (footerInclude != null) {
				CompanyFooterLayoutBinding footerBinding = CompanyFooterLayoutBinding.bind(footerInclude);
				viewId = R.id.bottomGroup;
				Group bottomGroup = ViewBindings.findChildViewById(rootView, viewId);
				if (bottomGroup != null) {
					viewId = R.id.errorLayoutInclude;
					View errorLayoutInclude = ViewBindings.findChildViewById(rootView, viewId);
					if (errorLayoutInclude != null) {
						// If the included error layout lacks its message text,
						// ErrorLayoutBinding.bind throws its own NullPointerException naming that
						// view, and this method never reaches its own message.
						ErrorLayoutBinding errorLayoutBinding = ErrorLayoutBinding.bind(errorLayoutInclude);
						viewId = R.id.nextButton;
						AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, viewId);
						if (nextButton != null) {
							viewId = R.id.progressBar;
							ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
							if (progressBar != null) {
								// The list is bound through the rvFieldListRecyclerView ID.
								viewId = R.id.rvFieldListRecyclerView;
								RecyclerView fieldListRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
								if (fieldListRecyclerView != null) {
									viewId = R.id.shadowView;
									View shadowView = ViewBindings.findChildViewById(rootView, viewId);
									if (shadowView != null) {
										return new PersonalDataBinding((ConstraintLayout) rootView, footerBinding, errorLayoutBinding, nextButton, progressBar, fieldListRecyclerView);
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only after a direct lookup fails; nested bind failures throw from inside their
		// own bind instead.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
