/*
 * Binds the submission-update screen: the root, an included footer wrapped in its own binding, a
 * back icon, error text, a next button and a progress bar. bind checks twelve required children in
 * order. The footer include is found as a plain view and handed to CompanyFooterLayoutBinding.bind
 * before the walk continues. actionBarConstraintLayout, guideline, horizontalView,
 * kycSubmissionMessageTextView, shadowView, titleToolbarTextView and waitingImageView must exist
 * but have no fields. The first missing lookup stops the walk with a NullPointerException naming
 * its resource.
 */
package app.binding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * This class gives access to the views of the layout "fragment_kyc_submission_update".
 */
public final class KycSubmissionUpdateBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	/**
	 * Holder for the included footer's views, built by CompanyFooterLayoutBinding.bind from the
	 * include's root rather than looked up as a single view.
	 */
	public final CompanyFooterLayoutBinding footerBinding;

	public final ImageView backImageView;

	public final TextView errorMessageTextView;

	public final AppCompatButton nextButton;

	public final ProgressBar progressBar;

	public KycSubmissionUpdateBinding(ConstraintLayout rootView, CompanyFooterLayoutBinding footerBinding, ImageView backImageView, TextView errorMessageTextView,
            AppCompatButton nextButton, ProgressBar progressBar) {
		this.rootView = rootView;
		this.footerBinding = footerBinding;
		this.backImageView = backImageView;
		this.errorMessageTextView = errorMessageTextView;
		this.nextButton = nextButton;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycSubmissionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. With attachToParent true the parent
		// must be non-null, because addView is called on it.
		View root = inflater.inflate(R.layout.fragment_kyc_submission_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycSubmissionUpdateBinding bind(@NonNull View rootView) {
		// The action bar container is looked up first. viewId follows each step, so a failure at
		// the progress bar leaves the progressBar ID for the message.
		int viewId = R.id.actionBarConstraintLayout;
		{
			ConstraintLayout actionBarConstraintLayout = ViewBindings.findChildViewById(rootView, viewId);
			if (actionBarConstraintLayout != null) {
				viewId = R.id.teltatixFooterInclude;
				View footerInclude = ViewBindings.findChildViewById(rootView, viewId);
				if (footerInclude != null) {
					// The footer binding is created as soon as the include is found, before the
					// remaining checks. If a later lookup fails, this object is dropped and the
					// exception is thrown. An exception thrown by the nested bind leaves this
					// method unchanged.
					CompanyFooterLayoutBinding footerBinding = CompanyFooterLayoutBinding.bind(footerInclude);
					viewId = R.id.backImageView;
					ImageView backImageView = ViewBindings.findChildViewById(rootView, viewId);
					if (backImageView != null) {
						viewId = R.id.errorMessageTextView;
						TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
						if (errorMessageTextView != null) {
							viewId = R.id.guideline;
							Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
							if (guideline != null) {
								viewId = R.id.horizontalView;
								View horizontalView = ViewBindings.findChildViewById(rootView, viewId);
								if (horizontalView != null) {
									viewId = R.id.kycSubmissionMessageTextView;
									TextView kycSubmissionMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
									if (kycSubmissionMessageTextView != null) {
										viewId = R.id.nextButton;
										AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, viewId);
										if (nextButton != null) {
											viewId = R.id.progressBar;
											ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
											if (progressBar != null) {
												viewId = R.id.shadowView;
												View shadowView = ViewBindings.findChildViewById(rootView, viewId);
												if (shadowView != null) {
													viewId = R.id.titleToolbarTextView;
													TextView titleToolbarTextView = ViewBindings.findChildViewById(rootView, viewId);
													if (titleToolbarTextView != null) {
														viewId = R.id.waitingImageView;
														ImageView waitingImageView = ViewBindings.findChildViewById(rootView, viewId);
														if (waitingImageView != null) {
															return new KycSubmissionUpdateBinding((ConstraintLayout) rootView, footerBinding, backImageView, errorMessageTextView, nextButton, progressBar);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName maps the failing integer ID to its resource name for the message.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
