/*
 * Hilt entry point on the activity component; ActivityInjectorCallback casts the generated
 * component to this type and calls inject to fill ForgotPasswordActivity's injected members.
 */
package app.ui.listeners;

import com.teltatix.app.auth.forgot.ForgotPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = ForgotPasswordActivity.class
)
public interface ForgotPasswordInjector {
    void inject(ForgotPasswordActivity activity);
}
