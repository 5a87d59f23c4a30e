/*
 * Declares the injection method that the activity-scoped generated component exposes.
 * ActivityContextListener casts generatedComponent() to this interface and calls it with the
 * activity.
 */
package app.activity.clicks;

import com.teltatix.app.digitalsignature.DigitalSignatureActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DigitalSignatureActivity.class)
@GeneratedEntryPoint
public interface DigitalSignatureEntryPoint {
    void injectDigitalSignatureActivity(DigitalSignatureActivity digitalSignatureActivity);
}
