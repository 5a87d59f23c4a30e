/*
 * Hilt entry point on the activity component, used to inject a SplashActivity's members from that
 * component.
 */
package splash;

import com.teltatix.app.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityEntryPoint {
    /**
     * Receives the splash activity whose injectable members are filled in.
     */
    void injectSplashActivity(SplashActivity activity);
}
