/*
 * Entry point installed in the activity component; its inject method fills the injected fields of
 * a StoreLocationActivity, and ActivityContextListener reaches it by casting the generated
 * component.
 */
package app.ui4;

import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = StoreLocationActivity.class)
@GeneratedEntryPoint
public interface StoreLocationEntryPoint {
    void inject(StoreLocationActivity storeLocationActivity);
}
