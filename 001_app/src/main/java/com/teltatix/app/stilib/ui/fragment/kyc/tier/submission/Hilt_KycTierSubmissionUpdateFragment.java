package com.teltatix.app.stilib.ui.fragment.kyc.tier.submission;

import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import tierinjection.ResponseCallback;

/**
 * Hilt base of KycTierSubmissionUpdateFragment: the tier base's injection, through this fragment's own entry point
 * method, which also fills the base's fields.
 */
public abstract class Hilt_KycTierSubmissionUpdateFragment extends KycTierBaseFragment {
    @Override
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ResponseCallback) generatedComponent()).injectKycTierSubmissionUpdate(UnsafeCasts.<KycTierSubmissionUpdateFragment>unsafeCast(this));
    }
}
