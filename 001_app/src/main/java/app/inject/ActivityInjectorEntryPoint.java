/*
 * Entry point installed in the activity component. ActivityInjectionListener casts the generated
 * component to it and calls injectActivity to fill the activity's injected members.
 */
package app.inject;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * @see ActivityInjectionListener
 */
@OriginatingElement(topLevelClass = MerchantProfilePasswordActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ActivityInjectorEntryPoint {
    void injectActivity(MerchantProfilePasswordActivity activity);
}
