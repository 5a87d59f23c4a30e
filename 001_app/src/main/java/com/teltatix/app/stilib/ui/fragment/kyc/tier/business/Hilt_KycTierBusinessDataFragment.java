package com.teltatix.app.stilib.ui.fragment.kyc.tier.business;

import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import tierinjection.ResponseCallback;

/**
 * Hilt base of KycTierBusinessDataFragment: the tier base's injection, through this fragment's own entry point
 * method, which also fills the base's fields.
 */
public abstract class Hilt_KycTierBusinessDataFragment extends KycTierBaseFragment {
    @Override
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ResponseCallback) generatedComponent()).injectKycTierBusinessData(UnsafeCasts.<KycTierBusinessDataFragment>unsafeCast(this));
    }
}
