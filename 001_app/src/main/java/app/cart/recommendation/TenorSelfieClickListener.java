/*
 * Handles clicks for three screens, chosen by caseId. Case 0 forwards the view to a Kotlin
 * function. Case 1 opens the "Tenor" picker for a RegularLimitFragment with its selected
 * configuration. Any other case stores the selfie-with-KTP field name, then either opens the
 * selfie guide URL or requests camera permission.
 */
package app.cart.recommendation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatix.app.stilib.base.BasicFragment;
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.image.Navigator;

import com.google.gson.Gson;

import app.belrito.BelriToLink;

public final class TenorSelfieClickListener implements View.OnClickListener {
    /**
     * 0 needs target to be a Function1, 1 a RegularLimitFragment, and any other value a
     * KycCardDataFragment; a mismatch fails at the cast.
     */
    public final int caseId;
    public final Object target;

    public TenorSelfieClickListener(int caseId, Object object) {
        this.caseId = caseId;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Function1 clickHandler = (Function1) this.target;
                Intrinsics.checkNotNullParameter(clickHandler, "$tmp0");
                clickHandler.invoke(view);
                return;
            case 1:
                RegularLimitFragment regularFragment = (RegularLimitFragment) this.target;
                Intrinsics.checkNotNullParameter(regularFragment, "this$0");

                LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration configSelected = regularFragment.selectedConfiguration;
                ListPickerDialogTenor listTenorDialog = new ListPickerDialogTenor();
                Bundle bundle = new Bundle();
                
                bundle.putString("title", "Tenor");

                Gson serializerList = new Gson();
                // The whole selected configuration is serialised as the item list; a null
                // selection becomes the string "null".
                bundle.putString("items", serializerList.toJson(configSelected));
                bundle.putInt("reqCode", 0);
                listTenorDialog.setArguments(bundle);
                FragmentManager childFragmentManager = regularFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
                // Uses reqCode 0 and its own tag, "ListPickerDialogTenor", distinct from the
                // facility picker's tag.
                listTenorDialog.show(childFragmentManager, "ListPickerDialogTenor");
                return;
            default:
                KycCardDataFragment kycCardDataFragment = (KycCardDataFragment) this.target;
                Intrinsics.checkNotNullParameter(kycCardDataFragment, "this$0");
                // Written before the permission check, so the field name is stored even when only
                // the permission request runs.
                kycCardDataFragment.getPreferences()
                    .setFieldName(BelriToLink.GUIDE_FILED_SELFIE_KTP_PHOTO.getUrl());
                if (kycCardDataFragment.hasCameraPermission()) {
                    Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                    String guideValue = BelriToLink.TWO_STEP_SELFIE_KTP_PHOTO.getUrl();
                    // The result is unused, so this call only throws if getIntents() returned
                    // null.
                    intentFactory.getClass();
                    kycCardDataFragment.startActivity(intentFactory.viewUrlIntent(guideValue));
                    return;
                }
                BasicFragment.Companion.requestCameraPermission(kycCardDataFragment);
                return;
        }
    }
}
