/*
 * Hilt entry point in the activity component, tied to MapPickerActivity; ContextAvailableListener
 * casts the component to it to inject that activity's members.
 */
package app.map;

import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MapPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MapPickerEntryPoint {
    void inject(MapPickerActivity mapPickerActivity);
}
