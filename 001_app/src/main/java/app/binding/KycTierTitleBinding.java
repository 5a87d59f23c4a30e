/*
 * Binds the tier title item layout and exposes its title text. bind checks the title text and then
 * viewOne, keeping only the text. A missing view throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * This class gives access to the views of the layout "item_kyc_title".
 */
public final class KycTierTitleBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final TextView kycTierTitleTextView;

	public KycTierTitleBinding(ConstraintLayout rootView, TextView kycTierTitleTextView) {
		this.rootView = rootView;
		this.kycTierTitleTextView = kycTierTitleTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycTierTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. addView runs only when
		// attachToParent is true and then needs a non-null parent.
		View root = inflater.inflate(R.layout.item_kyc_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycTierTitleBinding bind(@NonNull View rootView) {
		// If the title text is found but viewOne is missing, viewId has already moved to viewOne,
		// so the message names viewOne.
		int viewId = R.id.kycTierTitleTextView;
		{
			TextView kycTierTitleTextView = ViewBindings.findChildViewById(rootView, viewId);
			if (kycTierTitleTextView != null) {
				viewId = R.id.viewOne;
				View viewOne = ViewBindings.findChildViewById(rootView, viewId);
				if (viewOne != null) {
					return new KycTierTitleBinding((ConstraintLayout) rootView, kycTierTitleTextView);
				}
			}
		}

		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
