package com.teltatix.app.stilib.ui.fragment.kyc.tier.personal;

import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import tierinjection.ResponseCallback;

/**
 * Hilt base of KycTierPersonalDataFragment: the tier base's injection, through this fragment's own entry point
 * method, which also fills the base's fields.
 */
public abstract class Hilt_KycTierPersonalDataFragment extends KycTierBaseFragment {
    @Override
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ResponseCallback) generatedComponent()).injectKycTierPersonalData(UnsafeCasts.<KycTierPersonalDataFragment>unsafeCast(this));
    }
}
