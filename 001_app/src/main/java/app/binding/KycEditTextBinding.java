/*
 * Binds the address input row layout, exposing the address field, its title and error texts, and
 * one tier input field. bind checks seven required children in a fixed order and returns a holder
 * only when all of them are present. The guideline and two further tier input fields are checked
 * but not stored, so they can only be reached by searching the root. The first absent child ends
 * the walk with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;

/**
 * This class gives access to the views of the layout "item_kyc_edittext".
 */
public final class KycEditTextBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final EditText addressEditText;

	public final TextView addressErrorMessageTextView;

	public final TextView addressTitleTextView;

	/**
	 * Filled from the kycTierEdittext view ID; the rt and rw tier input fields in the same layout
	 * have no field here.
	 */
	public final KycTierInputField kycTierEditText;

	public KycEditTextBinding(ConstraintLayout rootView, EditText addressEditText,
			TextView addressErrorMessageTextView, TextView addressTitleTextView,
			KycTierInputField kycTierEditText) {
		this.rootView = rootView;
		this.addressEditText = addressEditText;
		this.addressErrorMessageTextView = addressErrorMessageTextView;
		this.addressTitleTextView = addressTitleTextView;
		this.kycTierEditText = kycTierEditText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static KycEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent only sizes the layout params. With attachToParent true the
		// parent must be non-null, because addView is called on it.
		View root = inflater.inflate(R.layout.item_kyc_edittext, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KycEditTextBinding bind(@NonNull View rootView) {
		// viewId is reassigned before every lookup, so a failure at the fifth check leaves viewId
		// at the kycTierEdittext ID, and that name appears in the exception.
		int viewId = R.id.addressEditText;
		{
			EditText addressEditText = ViewBindings.findChildViewById(rootView, viewId);
			if (addressEditText != null) {
				viewId = R.id.addressErrorMessageTextView;
				TextView addressErrorMessageTextView = ViewBindings.findChildViewById(rootView, viewId);
				if (addressErrorMessageTextView != null) {
					viewId = R.id.addressTitleTextView;
					TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, viewId);
					if (addressTitleTextView != null) {
						viewId = R.id.guideline;
						Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
						if (guideline != null) {
							viewId = R.id.kycTierEdittext;
							KycTierInputField kycTierEdittext = ViewBindings.findChildViewById(rootView, viewId);
							if (kycTierEdittext != null) {
								viewId = R.id.rtKycTiersInputField;
								// These two lookups must succeed for bind to return, even though
								// their results are discarded. A layout without either view makes
								// every bind call throw.
								KycTierInputField rtKycTiersInputField = ViewBindings.findChildViewById(rootView, viewId);
								if (rtKycTiersInputField != null) {
									viewId = R.id.rwKycTiersInputField;
									KycTierInputField rwKycTiersInputField = ViewBindings.findChildViewById(rootView, viewId);
									if (rwKycTiersInputField != null) {
										return new KycEditTextBinding((ConstraintLayout) rootView, addressEditText, addressErrorMessageTextView, addressTitleTextView, kycTierEdittext);
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when some lookup returned null. getResourceName turns the saved integer ID
		// into its resource name for the message.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
