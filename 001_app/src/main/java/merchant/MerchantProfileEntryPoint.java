package merchant;

import com.teltatix.app.auth.profile.MerchantProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component; MerchantProfileHiltActivity casts the generated
 * component to this type to inject MerchantProfileActivity.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MerchantProfileActivity.class)
@GeneratedEntryPoint
public interface MerchantProfileEntryPoint {
    void injectMerchantProfile(MerchantProfileActivity merchantProfileActivity);
}
