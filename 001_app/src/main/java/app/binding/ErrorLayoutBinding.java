/*
 * Holds typed references to the error layout's root and its message text. bind reuses the root
 * itself as contentLayout, so both fields point at the same view. It requires only one child and
 * throws a NullPointerException naming that view's resource when it is absent.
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
 * This class gives access to the views of the layout "layout_error".
 */
public final class ErrorLayoutBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ConstraintLayout contentLayout;

	public final TextView errorMessageTextView;

	public ErrorLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
			TextView errorMessageTextView) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.errorMessageTextView = errorMessageTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching so the root gets layout params that fit the parent. addView
		// below runs only when attachToParent is true, and then the parent must be non-null.
		View root = inflater.inflate(R.layout.layout_error, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ErrorLayoutBinding bind(@NonNull View rootView) {
		// The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
		// a ClassCastException rather than the missing-view error.
		ConstraintLayout contentLayout = (ConstraintLayout) rootView;

		int viewId = R.id.errorMessageTextView;
		TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
		if (errorMessageTextView == null) {
			String resourceName = rootView.getResources().getResourceName(viewId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new ErrorLayoutBinding((ConstraintLayout) rootView, contentLayout, errorMessageTextView);
	}
}
