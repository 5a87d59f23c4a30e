/*
 * Binds the submission progress screen, keeping the root, a footer binding built from the include,
 * and the back-to-payment button. bind looks up the footer include first and wraps it. It then
 * requires the button, a guideline, two text views and an image, in that order; only the button is
 * stored. A missing child stops the chain with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * This class gives access to the views of the layout "fragment_submission_progress".
 */
public final class SubmissionProgressBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	/**
	 * The footer's views are reached through this nested holder rather than through direct fields.
	 */
	public final CompanyFooterLayoutBinding footerBinding;

	public final AppCompatButton backToPaymentButton;

	public SubmissionProgressBinding(ConstraintLayout rootView, CompanyFooterLayoutBinding footerBinding, AppCompatButton backToPaymentButton) {
		this.rootView = rootView;
		this.footerBinding = footerBinding;
		this.backToPaymentButton = backToPaymentButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static SubmissionProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. addView runs only when
		// attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_submission_progress, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SubmissionProgressBinding bind(@NonNull View rootView) {
		// viewId moves with each lookup. If the button is present but the guideline is missing,
		// the message names guideline.
		int viewId = R.id.teltatixFooterInclude;
		{
			View footerInclude = ViewBindings.findChildViewById(rootView, viewId);
			if (footerInclude != null) {
				// The nested bind runs before the remaining checks, so any exception it throws
				// ends this method before the button is looked up.
				CompanyFooterLayoutBinding footerBinding = CompanyFooterLayoutBinding.bind(footerInclude);
				viewId = R.id.backToPaymentButton;
				AppCompatButton backToPaymentButton = ViewBindings.findChildViewById(rootView, viewId);
				if (backToPaymentButton != null) {
					viewId = R.id.guideline;
					Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
					if (guideline != null) {
						viewId = R.id.kycSubmissionMessageTextView;
						TextView kycSubmissionMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
						if (kycSubmissionMessageTextView != null) {
							viewId = R.id.referCodeMessageSubmissionIsStillInProcessTextView;
							TextView referCodeMessageSubmissionIsStillInProcessTextView = ViewBindings.findChildViewById(rootView, viewId);
							if (referCodeMessageSubmissionIsStillInProcessTextView != null) {
								viewId = R.id.waitingImageView;
								ImageView waitingImageView = ViewBindings.findChildViewById(rootView, viewId);
								if (waitingImageView != null) {
									return new SubmissionProgressBinding((ConstraintLayout) rootView, footerBinding, backToPaymentButton);
								}
							}
						}
					}
				}
			}
		}

		// getResourceName converts the failed ID into its resource name for the exception text.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
