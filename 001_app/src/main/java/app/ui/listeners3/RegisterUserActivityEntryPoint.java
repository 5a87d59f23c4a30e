/*
 * Hilt entry point in the activity component through which ActivityInjectionListener injects a
 * RegisterUserActivity; the generated component is cast to this interface before inject is called.
 */
package app.ui.listeners3;

import com.teltatix.app.auth.register.user.RegisterUserActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Dependency Injection entry point for this Activity
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = RegisterUserActivity.class
)
@GeneratedEntryPoint
public interface RegisterUserActivityEntryPoint {
    public void inject(RegisterUserActivity activity);
}
