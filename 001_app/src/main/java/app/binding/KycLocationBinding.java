/*
 * Binds the location item layout and exposes three text views: locationTextView,
 * setLocationTextView and shopNameTextView. bind requires five children, including a Switch and a
 * plain view that are checked but not kept in fields. As a result, callers cannot reach the switch
 * through this holder. Lookups run in order, and the first missing one produces a
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * This class gives access to the views of the layout "item_kyc_location".
 */
public final class KycLocationBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final TextView locationTextView;

	public final TextView setLocationTextView;

	public final TextView shopNameTextView;

	public KycLocationBinding(ConstraintLayout rootView, TextView locationTextView,
			TextView setLocationTextView, TextView shopNameTextView) {
		this.rootView = rootView;
		this.locationTextView = locationTextView;
		this.setLocationTextView = setLocationTextView;
		this.shopNameTextView = shopNameTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated against the parent for layout params only. Attaching needs attachToParent true
		// and a non-null parent.
		View root = inflater.inflate(R.layout.item_kyc_location, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycLocationBinding bind(@NonNull View rootView) {
		// The switch is checked first; if it alone is missing, the message names addressSwitch
		// even though no field exposes it.
		int viewId = R.id.addressSwitch;
		{
			Switch addressSwitch = ViewBindings.findChildViewById(rootView, viewId);
			if (addressSwitch != null) {
				viewId = R.id.locationTextView;
				TextView locationTextView = ViewBindings.findChildViewById(rootView, viewId);
				if (locationTextView != null) {
					viewId = R.id.setLocationTextView;
					TextView setLocationTextView = ViewBindings.findChildViewById(rootView, viewId);
					if (setLocationTextView != null) {
						viewId = R.id.shopNameTextView;
						TextView shopNameTextView = ViewBindings.findChildViewById(rootView, viewId);
						if (shopNameTextView != null) {
							viewId = R.id.viewLocation;
							View viewLocation = ViewBindings.findChildViewById(rootView, viewId);
							if (viewLocation != null) {
								// Only the three text views are stored; addressSwitch and
								// viewLocation are dropped once their presence is confirmed.
								return new KycLocationBinding((ConstraintLayout) rootView, locationTextView, setLocationTextView, shopNameTextView);
							}
						}
					}
				}
			}
		}

		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
