/*
 * Hilt entry point installed in the activity component. Its inject method fills the injected
 * members of a ChangeNumberOtpActivity.
 */
package app.otp;

import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeNumberOtpActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ChangeNumberOtpEntryPoint {
  // InjectOnContextListener calls this at most once per activity instance.
  void inject(ChangeNumberOtpActivity changeNumberOtpActivity);
}
