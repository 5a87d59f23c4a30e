/*
 * Wraps the dialog header layout and holds typed references to its close icon and title text, so
 * callers need no lookups of their own. inflate creates the view tree and hands it to bind. bind
 * checks that four required children exist before building the holder; the guideline and top line
 * view are checked but not kept. A missing child raises a NullPointerException naming that child's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * This class gives access to the views of the layout "layout_dialog_header".
 */
public final class DialogHeaderBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ImageView closeImageView;

	public final TextView toolbarTitleTextView;

	public DialogHeaderBinding(ConstraintLayout rootView, ImageView closeImageView,
			TextView toolbarTitleTextView) {
		this.rootView = rootView;
		this.closeImageView = closeImageView;
		this.toolbarTitleTextView = toolbarTitleTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the root gets layout params that fit it; attaching happens
		// below, and only when asked. Passing true needs a non-null parent, since addView is
		// called on it.
		View root = inflater.inflate(R.layout.layout_dialog_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogHeaderBinding bind(@NonNull View rootView) {
		// viewId is updated before each lookup, so when a lookup fails it still holds the ID that
		// was missing. For example, if the close icon is found but the guideline is not, the
		// message names headerGuideline.
		int viewId = R.id.closeImageView;
		{
			ImageView closeImageView = ViewBindings.findChildViewById(rootView, viewId);
			if (closeImageView != null) {
				viewId = R.id.headerGuideline;
				Guideline headerGuideline = ViewBindings.findChildViewById(rootView, viewId);
				if (headerGuideline != null) {
					viewId = R.id.toolbarTitleTextView;
					TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, viewId);
					if (toolbarTitleTextView != null) {
						viewId = R.id.topLineView;
						View topLineView = ViewBindings.findChildViewById(rootView, viewId);
						if (topLineView != null) {
							// The cast needs the root to be a ConstraintLayout; any other root
							// type throws a ClassCastException at this point.
							return new DialogHeaderBinding((ConstraintLayout) rootView, closeImageView, toolbarTitleTextView);
						}
					}
				}
			}
		}

		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
