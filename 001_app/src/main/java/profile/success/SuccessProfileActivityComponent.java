/*
 * Activity-level Hilt entry point that SuccessProfileInjectListener uses to inject a
 * SuccessMerchantProfileCreationActivity once that activity's context is available.
 */
package profile.success;

import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SuccessMerchantProfileCreationActivity.class
)
@GeneratedEntryPoint public interface SuccessProfileActivityComponent {
  void inject(SuccessMerchantProfileCreationActivity activity);
}
