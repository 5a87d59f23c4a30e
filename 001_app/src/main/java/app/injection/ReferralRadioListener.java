/*
 * Keeps the referral Yes/No radio pair of a MerchantProfileDataActivity, the referral code field
 * and its label in step with whichever id is checked.
 */
package app.injection;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MerchantProfileDataActivity activity;

    public ReferralRadioListener(MerchantProfileDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MerchantProfileDataActivity profileActivity = activity;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        // Any checked id other than rbReferralYes counts as No, including -1, which RadioGroup
        // reports when the group is cleared.
        boolean isReferralYes = (checkedId == R.id.rbReferralYes);
        ((RadioButton) profileActivity.findCachedViewById(R.id.rbReferralYes)).setChecked(isReferralYes);
        ((RadioButton) profileActivity.findCachedViewById(R.id.rbReferralNo)).setChecked(!isReferralYes);
        EditText edtKodeReferral = (EditText) profileActivity.findCachedViewById(R.id.edtKodeReferral);
        Intrinsics.checkNotNullExpressionValue(edtKodeReferral, "edtKodeReferral");
        // 0 is View.VISIBLE and 8 is View.GONE, so on No the field takes up no layout space.
        edtKodeReferral.setVisibility(isReferralYes ? 0 : 8);
        TextView tvReferralCode = (TextView) profileActivity.findCachedViewById(R.id.tvReferralCode);
        Intrinsics.checkNotNullExpressionValue(tvReferralCode, "tvReferralCode");
        // On every change the code field is emptied after the show or hide, so going No and then
        // Yes loses any code typed earlier.
        tvReferralCode.setVisibility(isReferralYes ? 0 : 8);
        ((EditText) profileActivity.findCachedViewById(R.id.edtKodeReferral)).setText("");
    }
}
