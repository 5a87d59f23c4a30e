/*
 * Binds the photo upload item layout, exposing its close and gallery icons, the view named
 * darkView, a shaped photo image, a title text and an upload button. bind looks up seven required
 * children in order, then wraps six of them with the root. The MaterialCardView is only checked
 * for presence and is not kept. If any child is missing, the search stops and a
 * NullPointerException names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * This class gives access to the views of the layout "item_kyc_image".
 */
public final class KycImageBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ImageView closeImageView;

	public final View darkView;

	public final ImageView galleryImageView;

	/**
	 * Typed as the Material components ShapeableImageView, so callers can change its shape
	 * appearance as well as set its image.
	 */
	public final ShapeableImageView photoImageView;

	public final TextView photoTitleTextView;

	public final AppCompatButton uploadButton;

	public KycImageBinding(ConstraintLayout rootView, ImageView closeImageView, View darkView,
			ImageView galleryImageView, ShapeableImageView photoImageView,
			TextView photoTitleTextView, AppCompatButton uploadButton) {
		this.rootView = rootView;
		this.closeImageView = closeImageView;
		this.darkView = darkView;
		this.galleryImageView = galleryImageView;
		this.photoImageView = photoImageView;
		this.photoTitleTextView = photoTitleTextView;
		this.uploadButton = uploadButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated against the parent for layout params only. It is added to the
		// parent afterwards and only when attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_kyc_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycImageBinding bind(@NonNull View rootView) {
		// viewId follows each step. If the upload button is found but the card view is not, viewId
		// ends at uploadPhotoMaterialCardView and the message names it.
		int viewId = R.id.closeImageView;
		{
			ImageView closeImageView = ViewBindings.findChildViewById(rootView, viewId);
			if (closeImageView != null) {
				viewId = R.id.darkView;
				View darkView = ViewBindings.findChildViewById(rootView, viewId);
				if (darkView != null) {
					viewId = R.id.galleryImageView;
					ImageView galleryImageView = ViewBindings.findChildViewById(rootView, viewId);
					if (galleryImageView != null) {
						viewId = R.id.photoImageView;
						ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, viewId);
						if (photoImageView != null) {
							viewId = R.id.photoTitleTextView;
							TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, viewId);
							if (photoTitleTextView != null) {
								viewId = R.id.uploadButton;
								AppCompatButton uploadButton = ViewBindings.findChildViewById(rootView, viewId);
								if (uploadButton != null) {
									viewId = R.id.uploadPhotoMaterialCardView;
									// The card must exist for bind to succeed, but the holder has
									// no field for it; reach it through getRoot() if needed.
									MaterialCardView uploadPhotoMaterialCardView = ViewBindings.findChildViewById(rootView, viewId);
									if (uploadPhotoMaterialCardView != null) {
										return new KycImageBinding((ConstraintLayout) rootView, closeImageView, darkView, galleryImageView, photoImageView, photoTitleTextView, uploadButton);
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName converts the last attempted ID into a readable resource name for the
		// exception text.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
