/*
 * Member-injection method for HomeActivity on Hilt's activity component;
 * HomeActivityInjectListener casts the generated component to this interface to call it.
 */
package app.hilt.wiring;

import com.teltatix.app.home.HomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = HomeActivity.class)
@GeneratedEntryPoint
public interface HomeActivityEntryPoint {
    void injectHomeActivity(HomeActivity homeActivity);
}
