/*
 * Hilt entry point installed in the activity component. Its single method injects a
 * LoginActivity's members and is what LoginActivityInjector calls through the generated component.
 */
package app.login;

import com.teltatix.app.auth.login.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LoginActivity.class)
public interface LoginEntryPoint {
    void injectLoginActivity(LoginActivity loginActivity);
}
