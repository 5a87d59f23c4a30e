/*
 * Hilt entry point in the activity component for EditMerchantProfileActivity.
 * ComponentInjectListener casts the generated component to this type and calls inject with the
 * activity.
 */
package app.profile;

import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = EditMerchantProfileActivity.class)
@GeneratedEntryPoint
public interface EditMerchantProfileEntryPoint {
    void inject(EditMerchantProfileActivity editMerchantProfileActivity);
}
