/*
 * Hilt entry point installed in the fragment component and tied to ReferralCodeSuccessDialog as
 * its originating element; its inject method takes no parameters.
 */
package app.referral.ui;

import com.teltatix.app.home.account.referral.onboarding.ReferralCodeSuccessDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = ReferralCodeSuccessDialog.class)
@GeneratedEntryPoint
public interface SuccessDialogInjector {
    void inject();
}
