/*
 * Hilt entry point in the fragment component, tied to ReferralCodeInfoDialog.
 */
package app.injection;

import com.teltatix.app.auth.profile.data.ReferralCodeInfoDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ReferralCodeInfoDialog.class
)
@GeneratedEntryPoint
public interface ReferralCodeInfoDialogEntryPoint {

    /**
     * Unlike the method in MerchantProfileDataEntryPoint, this one takes no argument, so it is
     * given no instance to inject into.
     */
    void inject();
}
