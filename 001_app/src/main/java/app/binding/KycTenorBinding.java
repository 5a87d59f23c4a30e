/*
 * Binds the tenor item layout, whose root is also stored as contentLayout, and exposes one text
 * view. bind needs only that text view; if it is absent, a NullPointerException names its
 * resource.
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
 * This class gives access to the views of the layout "item_kyc_tenor".
 */
public final class KycTenorBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ConstraintLayout contentLayout;

	public final TextView tenorTextView;

	public KycTenorBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
			TextView tenorTextView) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.tenorTextView = tenorTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycTenorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. It is attached afterwards only when
		// attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_kyc_tenor, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycTenorBinding bind(@NonNull View rootView) {
		// This is the same object as rootView. It is cast before the lookup, so a root that is not
		// a ConstraintLayout fails with a ClassCastException first.
		ConstraintLayout contentLayout = (ConstraintLayout) rootView;

		int viewId = R.id.tenorTextView;
		TextView tenorTextView = ViewBindings.findChildViewById(rootView, viewId);
		if (tenorTextView == null) {
			String resourceName = rootView.getResources().getResourceName(viewId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new KycTenorBinding((ConstraintLayout) rootView, contentLayout, tenorTextView);
	}
}
