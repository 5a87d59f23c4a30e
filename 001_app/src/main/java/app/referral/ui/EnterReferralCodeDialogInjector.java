/*
 * Hilt entry point, installed in the fragment component, whose inject method fills the injected
 * members of an EnterReferralCodeDialog.
 */
package app.referral.ui;

import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = EnterReferralCodeDialog.class)
@GeneratedEntryPoint
public interface EnterReferralCodeDialogInjector {
    void inject(final EnterReferralCodeDialog dialog);
}
