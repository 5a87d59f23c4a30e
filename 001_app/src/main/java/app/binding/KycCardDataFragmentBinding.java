/*
 * Maps the fragment_kyc_card_data layout onto typed fields: a switch, an edit text, labels, a
 * scroll view, a progress bar, a submit button, a disable overlay and six included field layouts
 * bound as LayoutKycFiledBinding. inflate creates the view tree and defers to bind. bind checks
 * twenty-two ids in a fixed order and binds each include as soon as it reaches it. Any absent id
 * stops the pass and raises an exception naming it; otherwise the found views go to the
 * constructor in its parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;

/**
 * Every field is final and set once by the constructor; going through bind is what guarantees that
 * none of them is null.
 */
public final class KycCardDataFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Switch addressSwitch;

  /**
   * Holds the binding of the dateOfBirthInclude view, built by LayoutKycFiledBinding.bind. The
   * other LayoutKycFiledBinding fields follow the same pattern of a name plus Include as the id.
   */
  @NonNull
  public final LayoutKycFiledBinding dateOfBirth;

  @NonNull
  public final View disableView;

  @NonNull
  public final LayoutKycFiledBinding domicileLocation;

  /**
   * Holds the view found under domicileLocationTextView. The field drops the View suffix of the
   * id, as errorMessageText and residenceAddressText also do.
   */
  @NonNull
  public final TextView domicileLocationText;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final LayoutKycFiledBinding ktpNo;

  @NonNull
  public final LayoutKycFiledBinding ktpPhoto;

  @NonNull
  public final LayoutKycFiledBinding motherName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText residenceAddressEditText;

  @NonNull
  public final TextView residenceAddressText;

  @NonNull
  public final LayoutKycFiledBinding selfieKtpPhoto;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Takes sixteen parameters in the same order that bind passes them. Swapping two parameters of
   * the same type, such as two TextView or two LayoutKycFiledBinding values, would still compile
   * but would wire the wrong view to a field.
   */
  public KycCardDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch addressSwitch, @NonNull LayoutKycFiledBinding dateOfBirth,
      @NonNull View disableView, @NonNull LayoutKycFiledBinding domicileLocation,
      @NonNull TextView domicileLocationText, @NonNull TextView errorMessageText,
      @NonNull LayoutKycFiledBinding ktpNo, @NonNull LayoutKycFiledBinding ktpPhoto,
      @NonNull LayoutKycFiledBinding motherName, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull EditText residenceAddressEditText,
      @NonNull TextView residenceAddressText, @NonNull LayoutKycFiledBinding selfieKtpPhoto,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.addressSwitch = addressSwitch;
    this.dateOfBirth = dateOfBirth;
    this.disableView = disableView;
    this.domicileLocation = domicileLocation;
    this.domicileLocationText = domicileLocationText;
    this.errorMessageText = errorMessageText;
    this.ktpNo = ktpNo;
    this.ktpPhoto = ktpPhoto;
    this.motherName = motherName;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.residenceAddressEditText = residenceAddressEditText;
    this.residenceAddressText = residenceAddressText;
    this.selfieKtpPhoto = selfieKtpPhoto;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCardDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only by the addView call below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kyc_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCardDataFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception after a break names the id that failed.
    int id;
    // Lookups run top to bottom and stop at the first miss. A layout lacking both addressSwitch
    // and submitButton therefore reports only addressSwitch.
    missingId: {
      id = R.id.addressSwitch;
      // The generic result of findChildViewById is assigned straight to Switch. A view with this
      // id of another class fails with ClassCastException here instead of breaking to the
      // missing-id path.
      Switch addressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addressSwitch == null) {
        break missingId;
      }

      id = R.id.teltatixFooterInclude;
      View teltatixFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (teltatixFooterInclude == null) {
        break missingId;
      }
      // The footer include is required and bound here. A failure inside
      // CompanyFooterLayoutBinding.bind stops this bind too.
      CompanyFooterLayoutBinding binding_footer = CompanyFooterLayoutBinding.bind(teltatixFooterInclude);

      // Labels such as dataKtpTextView and dateOfBirthTextView must be present for bind to
      // succeed, even though no field receives them.
      id = R.id.dataKtpTextView;
      TextView dataKtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataKtpTextView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthInclude;
      View dateOfBirthInclude = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInclude == null) {
        break missingId;
      }
      // Each include is bound right after it is found. A missing child inside dateOfBirthInclude
      // therefore throws from LayoutKycFiledBinding.bind before dateOfBirthTextView is looked up.
      LayoutKycFiledBinding binding_dateOfBirth = LayoutKycFiledBinding.bind(dateOfBirthInclude);

      id = R.id.dateOfBirthTextView;
      TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.domicileLocationInclude;
      View domicileLocationInclude = ViewBindings.findChildViewById(rootView, id);
      if (domicileLocationInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_domicileLocation = LayoutKycFiledBinding.bind(domicileLocationInclude);

      id = R.id.domicileLocationTextView;
      TextView domicileLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (domicileLocationTextView == null) {
        break missingId;
      }

      // The view found here is stored in the errorMessageText field.
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.ktpNoInclude;
      View ktpNoInclude = ViewBindings.findChildViewById(rootView, id);
      if (ktpNoInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_ktpNo = LayoutKycFiledBinding.bind(ktpNoInclude);

      id = R.id.ktpNoTextView;
      TextView ktpNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (ktpNoTextView == null) {
        break missingId;
      }

      id = R.id.ktpPhotoInclude;
      View ktpPhotoInclude = ViewBindings.findChildViewById(rootView, id);
      if (ktpPhotoInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_ktpPhoto = LayoutKycFiledBinding.bind(ktpPhotoInclude);

      id = R.id.motherNameInclude;
      View motherNameInclude = ViewBindings.findChildViewById(rootView, id);
      if (motherNameInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_motherName = LayoutKycFiledBinding.bind(motherNameInclude);

      id = R.id.motherNameTextView;
      TextView motherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherNameTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This field keeps the full id name, while the next lookup's residenceAddressTextView is
      // stored as residenceAddressText.
      id = R.id.residenceAddressEditText;
      EditText residenceAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (residenceAddressEditText == null) {
        break missingId;
      }

      id = R.id.residenceAddressTextView;
      TextView residenceAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (residenceAddressTextView == null) {
        break missingId;
      }

      id = R.id.selfieKtpPhotoInclude;
      View selfieKtpPhotoInclude = ViewBindings.findChildViewById(rootView, id);
      if (selfieKtpPhotoInclude == null) {
        break missingId;
      }
      LayoutKycFiledBinding binding_selfieKtpPhoto = LayoutKycFiledBinding.bind(selfieKtpPhotoInclude);

      // shadowView and submitMessageTextView are required for bind to succeed but are not passed
      // to the constructor.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitMessageTextView;
      TextView submitMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitMessageTextView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The footer binding made above is not passed to the
      // constructor, so only its successful bind matters to this class.
      return new KycCardDataFragmentBinding((ConstraintLayout) rootView, addressSwitch,
          binding_dateOfBirth, disableView, binding_domicileLocation, domicileLocationTextView,
          errorMessageTextView, binding_ktpNo, binding_ktpPhoto, binding_motherName,
          nestedScrollView, progressBar, residenceAddressEditText, residenceAddressTextView,
          binding_selfieKtpPhoto, submitButton);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
