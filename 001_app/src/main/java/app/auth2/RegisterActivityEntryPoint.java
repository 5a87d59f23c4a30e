/*
 * Declares the activity-scoped Hilt entry point whose one method injects a RegisterActivity; the
 * context listener reaches it by casting the activity's component.
 */
package app.auth2;

import com.teltatix.app.auth.register.RegisterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterActivityEntryPoint {
    void injectRegisterActivity(RegisterActivity subject);
}
