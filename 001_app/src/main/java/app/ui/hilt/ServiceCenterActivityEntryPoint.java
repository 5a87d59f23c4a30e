/*
 * Entry point installed in the activity component that declares the member-injection method for
 * the service center activity; InjectionListener casts the generated component to this type and
 * calls it.
 */
package app.ui.hilt;

import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ServiceCenterActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ServiceCenterActivityEntryPoint {
    void injectServiceCenterActivity(ServiceCenterActivity activity);
}
