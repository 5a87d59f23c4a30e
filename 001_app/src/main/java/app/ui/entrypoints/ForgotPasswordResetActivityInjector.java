/*
 * Hilt entry point installed in the activity component. ForgotPasswordResetContextListener casts
 * the component to it and calls its one method to inject the forgot-password reset activity.
 */
package app.ui.entrypoints;

import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForgotPasswordResetActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ForgotPasswordResetActivityInjector {
  void injectForgotPasswordResetActivity(
      ForgotPasswordResetActivity forgotPasswordResetActivity);
}
