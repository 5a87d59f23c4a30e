package tierinjection;

import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of the KYC tier fragments, installed in the fragment component; each Hilt base
 * injects its fragment through its own method.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResponseCallback {
    void injectKycTierBaseFragment(KycTierBaseFragment kycTierBaseFragment);

    void injectKycTierPersonalData(KycTierPersonalDataFragment kycTierPersonalDataFragment);

    void injectKycTierBusinessData(KycTierBusinessDataFragment kycTierBusinessDataFragment);

    void injectKycTierSubmissionUpdate(KycTierSubmissionUpdateFragment kycTierSubmissionUpdateFragment);
}
