/*
 * Binds the submission-complete screen layout and keeps only its button as a field. bind still
 * requires a guideline, two text views and an image to be present, checked in that order around
 * the button. Any of them missing throws a NullPointerException naming the first absent resource.
 * The texts and image can be reached only by searching getRoot().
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
 * This class gives access to the views of the layout "fragment_kyc_submission_complete".
 */
public final class KycSubmissionCompleteBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	/**
	 * This is the only child view this holder exposes.
	 */
	public final AppCompatButton submissionButton;

	public KycSubmissionCompleteBinding(ConstraintLayout rootView, AppCompatButton submissionButton) {
		this.rootView = rootView;
		this.submissionButton = submissionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycSubmissionCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. addView runs only when
		// attachToParent is true, which then requires a non-null parent.
		View root = inflater.inflate(R.layout.fragment_kyc_submission_complete, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycSubmissionCompleteBinding bind(@NonNull View rootView) {
		// viewId tracks the current lookup. If everything but waitingImageView is found, the
		// exception names waitingImageView even though the button was bound.
		int viewId = R.id.guideline;
		{
			Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
			if (guideline != null) {
				viewId = R.id.kycSubmissionMessageTextView;
				TextView kycSubmissionMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
				if (kycSubmissionMessageTextView != null) {
					viewId = R.id.submissionButton;
					AppCompatButton submissionButton = ViewBindings.findChildViewById(rootView, viewId);
					if (submissionButton != null) {
						viewId = R.id.submissionIsStillInProcessTextView;
						TextView submissionIsStillInProcessTextView = ViewBindings.findChildViewById(rootView, viewId);
						if (submissionIsStillInProcessTextView != null) {
							viewId = R.id.waitingImageView;
							ImageView waitingImageView = ViewBindings.findChildViewById(rootView, viewId);
							if (waitingImageView != null) {
								return new KycSubmissionCompleteBinding((ConstraintLayout) rootView, submissionButton);
							}
						}
					}
				}
			}
		}

		// Reached only after a failed lookup; the message carries the resource name of the ID that
		// failed.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
