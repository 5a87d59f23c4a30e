/*
 * Hilt entry point in the activity component. ActivityInjectionListener calls it to inject the
 * members of a MerchantProfileDataActivity.
 */
package app.injection;

import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = MerchantProfileDataActivity.class
)
@GeneratedEntryPoint
public interface MerchantProfileDataEntryPoint {
    /**
     * Called at most once per activity, guarded by BaseHiltActivity.injected, and the argument is
     * that same activity.
     */
    void injectProfileActivity(MerchantProfileDataActivity activity);
}
