/*
 * Handles clicks for three screens, chosen by caseId. Case 0 forwards the view to a Kotlin
 * function. Case 1 opens the "Fasilitas" list picker for a RegularLimitFragment, either with the
 * server list or with a fixed two-entry list during the sales experiment. Any other case stores
 * the KTP photo field name, then either opens the KTP photo guide URL or asks for camera
 * permission.
 */
package app.cart.recommendation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.stilib.base.BasicFragment;
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.image.Navigator;

import com.google.gson.Gson;

import app.belrito.BelriToLink;

public final class FacilityKtpClickListener implements View.OnClickListener {
    /**
     * caseId decides the branch and so the type target must have: 0 needs a Function1, 1 a
     * RegularLimitFragment, and any other value a KycCardDataFragment. A mismatch throws
     * ClassCastException at the cast.
     */
    public final int caseId;
    public final Object target;

    public FacilityKtpClickListener(int caseId, Object object) {
        this.caseId = caseId;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Function1 clickHandler = (Function1) this.target;
                // Throws if target is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(clickHandler, "$tmp0");
                clickHandler.invoke(view);
                return;
            case 1:
                RegularLimitFragment regularLimitFragment = (RegularLimitFragment) this.target;
                Intrinsics.checkNotNullParameter(regularLimitFragment, "this$0");
                FacilityTypeResponse responseFacilityJSON;
                // The server list is shown unchanged when the supplier is not eligible for a sales
                // code, or when a sales code is mandatory. For example, eligible=true with
                // mandatory=false skips this branch and goes on to the experiment check.
                if (!regularLimitFragment.supplierEligibleForSalesCode || regularLimitFragment.salesCodeMandatory) {
                    FacilityTypeResponse responseFacility = regularLimitFragment.facilityTypeResponse;
                    
                    ListPickerDialogObject listPickerDialog = new ListPickerDialogObject();
                    Bundle args = new Bundle();

                    args.putString("title", "Fasilitas");

                    Gson serializerList = new Gson();
                    // Gson serialises the whole response object into one JSON string under
                    // "items"; a null facilityTypeResponse becomes the string "null".
                    args.putString("items", serializerList.toJson(responseFacility));
                    args.putInt("reqCode", 0);
                    listPickerDialog.setArguments(args);
                    FragmentManager childFragmentManager = regularLimitFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                    // All three branches build the same arguments (title "Fasilitas", reqCode 0)
                    // and show the picker on the child fragment manager under the tag
                    // "ListPickerDialog"; only the serialised list differs.
                    listPickerDialog.show(childFragmentManager, "ListPickerDialog");
                } else if (regularLimitFragment.getPreferences().getPrefs()
                        .getBoolean("is_sales_experiment_ended", false)) {
                    // Once the "is_sales_experiment_ended" preference is true (it defaults to
                    // false when absent), the supplier gets the server list as in the first
                    // branch.
                    responseFacilityJSON = regularLimitFragment.facilityTypeResponse;

                    ListPickerDialogObject listPickerDialog = new ListPickerDialogObject();
                    Bundle args = new Bundle();
                    
                    args.putString("title", "Fasilitas");

                    Gson serializerList = new Gson();
                    args.putString("items", serializerList.toJson(responseFacilityJSON));
                    args.putInt("reqCode", 0);
                    listPickerDialog.setArguments(args);
                    FragmentManager childFragmentManager = regularLimitFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                    listPickerDialog.show(childFragmentManager, "ListPickerDialog");
                } else {
                    // Offers a fixed pair of facility types while the sales experiment runs.
                    regularLimitFragment.getFacilityTypes().clear();
                    // Because the list is cleared first, the fragment's list holds exactly these
                    // two entries after every click, with no duplicates from repeated clicks.
                    regularLimitFragment.getFacilityTypes().add(new FacilityTypeResponse.FacilityType("LineOfCredit BrightPay Revolving Loyal", "LOCATRL"));
                    regularLimitFragment.getFacilityTypes().add(new FacilityTypeResponse.FacilityType("LineOfCredit BrightPay Revolving Non Loyal", "LOCATRNL"));
                    // The wrapper shares the fragment's list, while
                    // regularLimitFragment.facilityTypeResponse itself is left unchanged.
                    responseFacilityJSON = new FacilityTypeResponse(regularLimitFragment.getFacilityTypes());
                    
                    ListPickerDialogObject listPickerDialog = new ListPickerDialogObject();
                    Bundle args = new Bundle();
                    
                    args.putString("title", "Fasilitas");

                    Gson serializerList = new Gson();
                    args.putString("items", serializerList.toJson(responseFacilityJSON));
                    args.putInt("reqCode", 0);
                    listPickerDialog.setArguments(args);
                    FragmentManager childFragmentManager = regularLimitFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                    listPickerDialog.show(childFragmentManager, "ListPickerDialog");
                }
                return;
            default:
                KycCardDataFragment kycCardDataFragment = (KycCardDataFragment) this.target;
                Intrinsics.checkNotNullParameter(kycCardDataFragment, "this$0");
                // The photo field name (the key the photo result is saved under) is written before the permission check, so it is set even when
                // permission is still missing.
                kycCardDataFragment.getPreferences().setFieldName(BelriToLink.GUIDE_FILED_KTP_PHOTO.getUrl());
                // With camera permission, the two-step KTP photo guide URL opens through a
                // view-URL intent; without it, only the permission request runs.
                if (kycCardDataFragment.hasCameraPermission()) {
                    Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                    String guideValue = BelriToLink.TWO_STEP_KTP_PHOTO.getUrl();
                    // The result is unused, so this call only throws if getIntents() returned
                    // null.
                    intentFactory.getClass();
                    kycCardDataFragment.startActivity(intentFactory.viewUrlIntent(guideValue));
                    return;
                }
                // In this case the click opens nothing, so the guide is reached only on a later
                // click once permission is granted.
                BasicFragment.Companion.requestCameraPermission(kycCardDataFragment);
                return;
        }
    }
}
